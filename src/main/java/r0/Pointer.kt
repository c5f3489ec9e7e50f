/*
 * The minified build's name for compose-ui's PointerInteropFilter and its disallowIntercept flag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package r0


/** PointerInteropFilter, whose c is its (module-internal) disallowIntercept flag. */
typealias u_2 = androidx.compose.ui.input.pointer.PointerInteropFilter

var u_2.c: Boolean
    get() = disallowIntercept
    set(value) { disallowIntercept = value }
