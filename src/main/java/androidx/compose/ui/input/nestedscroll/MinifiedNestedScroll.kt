/*
 * The minified build's holder of compose-ui's Modifier.nestedScroll (a_2.a).
 */
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

object a_2 {
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?) =
        modifier.nestedScroll(connection, dispatcher)
}
