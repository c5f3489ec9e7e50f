/*
 * The minified build's names for compose-runtime types, as Kotlin callers import them, and the
 * Composer members the decompiled composables call by their minified names.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package N

import androidx.compose.runtime.Composer
import kotlinx.coroutines.cancel

typealias e0_2 = androidx.compose.runtime.MutableIntState
typealias p_2 = Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

fun Composer.B(): Boolean = skipping

fun Composer.P() = skipToGroupEnd()

fun Composer.U(key: Int) = startReplaceGroup(key)

/** The minified end(isNode): false closes the group a U opened, true closes a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** MutableState as the minified code declares its state holders. */
typealias a0_2 = androidx.compose.runtime.MutableState<Any?>

fun Composer.W(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.K(): Any? = rememberedValue()

fun Composer.e0(value: Any?) = updateRememberedValue(value)

fun Composer.m(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

fun Composer.Y() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.h0() = useNode()

fun <T> Composer.k(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

val Composer.O_3: Boolean get() = inserting

val Composer.P: Int get() = compoundKeyHash

/** The restart block stored on the scope endRestartGroup returns (updateScope). */
var androidx.compose.runtime.ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)

/** rememberCoroutineScope's holder: cancels the composition's scope when it leaves. */
class x_2(@JvmField val a: kotlinx.coroutines.CoroutineScope) : androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = a.cancel()
    override fun onAbandoned() = a.cancel()
}

/** LocalContext and the other Android composition locals, under the minified facade's field names. */
object AndroidCompositionLocals {
    @JvmField val b = androidx.compose.ui.platform.LocalContext
}
