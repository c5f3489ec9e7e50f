/*
 * The minified build's name for the coroutine scope a composition remembers.
 */
package N5

typealias c_2 = kotlinx.coroutines.CoroutineScope
