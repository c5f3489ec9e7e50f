/*
 * The minified build's names for compose-ui's pointerInput(key, block), its scope (C_2) and
 * PointerInteropFilter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package r0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

typealias C_2 = PointerInputScope

object w_2 {
    fun a(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit) = modifier.pointerInput(key, block)
}

/** PointerInteropFilter, whose c is its (module-internal) disallowIntercept flag. */
typealias u_2 = androidx.compose.ui.input.pointer.PointerInteropFilter

var u_2.c: Boolean
    get() = disallowIntercept
    set(value) { disallowIntercept = value }
