/*
 * kotlinx-coroutines' Mutex as the minified build names it: c_2.a(owner) unlocks for the owner
 * that b_2, a waiter, holds as b.
 */
package R5

interface c_2 {
    fun a(owner: Any?)
}

class b_2(@JvmField val b: Any?)
