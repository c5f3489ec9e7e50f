/*
 * The minified build's names for compose-runtime types, as Kotlin callers import them, and the
 * Composer members the decompiled composables call by their minified names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.runComposable

typealias e0_2 = androidx.compose.runtime.MutableIntState
typealias p_2 = Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

fun Composer.B(): Boolean = skipping

fun Composer.P() = skipToGroupEnd()

fun Composer.U(key: Int) = startReplaceGroup(key)

/** The minified end(isNode): false closes the group a U opened, true closes a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

typealias a0_2<T> = androidx.compose.runtime.MutableState<T>
typealias l0_2 = androidx.compose.runtime.CompositionLocalMap
/** endRestartGroup's result; its d is the restart block (updateScope). */
typealias q0_2 = androidx.compose.runtime.ScopeUpdateScope

fun Composer.W(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): q0_2? = endRestartGroup()
fun Composer.h(value: Any?) = changedInstance(value)
fun Composer.f(value: Any?) = changed(value)
fun Composer.g(value: Boolean) = changed(value)
fun Composer.d(value: Int) = changed(value)
fun Composer.c(value: Float) = changed(value)
fun Composer.e(value: Long) = changed(value)
/** rememberedValue, with the empty slot read as the minified build's sentinel l_2.a. */
fun Composer.K(): Any? = rememberedValue().let { if (it === Composer.Empty) l_2.a else it }
fun Composer.e0(value: Any?) = updateRememberedValue(value)
fun Composer.m() = currentCompositionLocalMap
fun Composer.Y() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
fun <T> Composer.k(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)
fun Composer.R() = startDefaults()
fun Composer.z() = defaultsInvalid
fun Composer.q() = endDefaults()
/** compoundKeyHash. */
val Composer.P: Int get() = compoundKeyHash
/** inserting. */
val Composer.O_3: Boolean get() = inserting

var q0_2.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) { if (block != null) updateScope(block) }

/**
 * The minified build's merged singleton class: l_2.a is the empty remember slot, f and d the
 * structural and referential equality policies, which d_2.N hands to mutableStateOf.
 */
class U_2 private constructor() {
    companion object {
        @JvmField val f = U_2()
        @JvmField val d = U_2()
    }
}

object l_2 {
    @JvmField val a = U_2()
}

/** Merged holder of runtime top-level functions. */
object d_2 {
    fun <T> N(value: T, policy: U_2): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value,
            if (policy === U_2.d) androidx.compose.runtime.referentialEqualityPolicy() else androidx.compose.runtime.structuralEqualityPolicy())

    /** collectAsState(initial); bit 1 of defaults leaves the context to its default. */
    fun <T> v(flow: kotlinx.coroutines.flow.Flow<T>, initial: T, context: kotlin.coroutines.CoroutineContext?,
              composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<T> =
        composer.runComposable { flow.collectAsState(initial, context ?: kotlin.coroutines.EmptyCoroutineContext) }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    fun A(composer: Composer): kotlinx.coroutines.CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

    /** DisposableEffect(key, effect). */
    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, effect: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    }

    /** LaunchedEffect(key1, key2, block). */
    @Suppress("UNCHECKED_CAST")
    fun g(key1: Any?, key2: Any?, block: Any?, composer: Composer) = composer.runComposable {
        androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** updateChangedFlags. */
    fun Z(changed: Int) = androidx.compose.runtime.updateChangedFlags(changed)
}

/** rememberCoroutineScope's holder; a is its scope. */
typealias x_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
val x_2.a: kotlinx.coroutines.CoroutineScope get() = coroutineScope

/** MutableState as the minified code declares its state holders without a type argument. */
typealias AnyState = androidx.compose.runtime.MutableState<Any?>
