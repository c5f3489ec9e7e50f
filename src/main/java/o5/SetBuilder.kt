/*
 * The minified build's name for Kotlin's SetBuilder as its build() reads it: a its backing builder
 * (b() builds it, s its size), b the empty set builder an empty build returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package o5

import kotlin.collections.builders.SetBuilder

class h_2(@JvmField val a: Backing) {
    class Backing(private val set: SetBuilder<Any?>) {
        fun b() {
            set.build()
        }

        val s: Int get() = set.size
    }

    companion object {
        @JvmField val b = h_2(Backing(SetBuilder()))
    }
}
