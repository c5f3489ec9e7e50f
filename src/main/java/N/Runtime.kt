/*
 * The minified build's names for compose-runtime types, as Kotlin callers import them, and the
 * Composer members the decompiled composables call by their minified names.
 */
package N

import androidx.compose.runtime.Composer

typealias e0_2 = androidx.compose.runtime.MutableIntState
typealias p_2 = Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

fun Composer.B(): Boolean = skipping

fun Composer.P() = skipToGroupEnd()

fun Composer.U(key: Int) = startReplaceGroup(key)

/** The minified end(isNode): false closes the group a U opened, true closes a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
