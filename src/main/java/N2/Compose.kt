/*
 * The minified build's navigation-compose names: ComposeNavigator (i_2) and
 * ComposeNavigatorDestinationBuilder (j_2: arguments c, transitions h..l, build a).
 */
package N2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder

typealias i_2 = ComposeNavigator
typealias j_2 = ComposeNavigatorDestinationBuilder

@Suppress("UNCHECKED_CAST")
fun j_2(navigator: ComposeNavigator, route: String, content: androidx.compose.runtime.internal.ComposableLambda) =
    ComposeNavigatorDestinationBuilder(navigator, route, content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)

val ComposeNavigatorDestinationBuilder.c: Arguments get() = Arguments(this)

class Arguments(private val builder: ComposeNavigatorDestinationBuilder) {
    fun put(name: String, argument: NavArgument) = builder.argument(name, argument)
}

var ComposeNavigatorDestinationBuilder.h: Nothing?
    get() = null
    set(value) { enterTransition = value }
var ComposeNavigatorDestinationBuilder.i: Nothing?
    get() = null
    set(value) { exitTransition = value }
var ComposeNavigatorDestinationBuilder.j: Nothing?
    get() = null
    set(value) { popEnterTransition = value }
var ComposeNavigatorDestinationBuilder.k: Nothing?
    get() = null
    set(value) { popExitTransition = value }
var ComposeNavigatorDestinationBuilder.l: Nothing?
    get() = null
    set(value) { sizeTransform = value }

fun ComposeNavigatorDestinationBuilder.a() = build()
