/*
 * The minified build's name for kotlin.reflect's KProperty0, as a bound property reference is cast.
 */
package F5

typealias h_2 = kotlin.reflect.KProperty0<Any?>
