/*
 * Kotlin's SetBuilder as finishSetBuilder (UiHelpersKt.kt) reads it: backing is its backing
 * builder (build() builds it, size its size), Empty the empty set builder an empty build returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.comments

import kotlin.collections.builders.SetBuilder

class SetBuilderHolder(@JvmField val backing: Backing) {
    class Backing(private val set: SetBuilder<Any?>) {
        fun build() {
            set.build()
        }

        val size: Int get() = set.size
    }

    companion object {
        @JvmField val Empty = SetBuilderHolder(Backing(SetBuilder()))
    }
}
