/*
 * The navigation class under the shrunk name its Kotlin callers use: F_2 is the NavHostController
 * the screens navigate with.
 */
package M2

typealias F_2 = androidx.navigation.NavHostController

/** popBackStack, as the minified build names it. */
fun F_2.o() = popBackStack()
