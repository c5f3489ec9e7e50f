/*
 * The navigation class under the shrunk name its Kotlin callers use: F_2 is the NavHostController
 * the screens navigate with.
 */
package M2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import kotlin.reflect.KClass

typealias F_2 = androidx.navigation.NavHostController
typealias NavController = androidx.navigation.NavHostController
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/** popBackStack, as the minified build names it. */
fun F_2.o() = popBackStack()

typealias C_2 = NavGraphBuilder
typealias e_2 = NamedNavArgument
typealias g_2 = NavArgument
typealias k_2 = androidx.navigation.NavBackStackEntry

val NavGraphBuilder.f: NavigatorProvider get() = provider

fun <T : Navigator<*>> NavigatorProvider.b(type: KClass<T>): T = getNavigator(type.java)

/** The graph's destination list, to which a built destination is added. */
val NavGraphBuilder.h: Destinations get() = Destinations(this)

class Destinations(private val builder: NavGraphBuilder) {
    fun add(destination: NavDestination) = builder.addDestination(destination)
}

val NamedNavArgument.a: String get() = name
val NamedNavArgument.b: NavArgument get() = argument
val NavArgument.b: Boolean get() = isNullable
val NavArgument.c: Boolean get() = isDefaultValuePresent
