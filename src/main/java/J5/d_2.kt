/*
 * kotlinx-coroutines' Handler dispatcher as the minified build names it: a is its Handler.
 */
package J5

class d_2(@JvmField val a: android.os.Handler)
