/*
 * The minified build's names for foundation's context menu pieces: its state and status, the
 * gesture key and block that open it, the popup and its position, and the restart blocks of
 * ContextMenu (a_2) and ContextMenuArea (K.I), which recompose the library's own composables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package q

import N.composed
import androidx.compose.foundation.contextmenu.ContextMenu
import androidx.compose.foundation.contextmenu.ContextMenuKey
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.window.PopupPositionProvider

typealias m_2 = ContextMenuState
typealias l_2 = ContextMenuState.Status
typealias k_2 = ContextMenuState.Status.Open
typealias g_2 = ContextMenuPopupPositionProvider

/** The state's status, as the delegate the minified build reads. */
val m_2.a: State<l_2> get() = object : State<l_2> { override val value get() = status }
val k_2.a get() = offset

object f_2 {
    @JvmField val a: Any = ContextMenuKey
}

/** contextMenuGestures' pointer block: a right click opens the menu where it was pressed. */
fun d_2(state: m_2, continuation: Any?): suspend PointerInputScope.() -> Unit =
    { onRightClickDown { state.status = ContextMenuState.Status.Open(it) } }

object n_2 {
    fun c(provider: PopupPositionProvider, onDismiss: () -> Unit, modifier: Modifier,
          builder: ContextMenuScope.() -> Unit, composer: Composer, changed: Int) =
        composer.composed { ContextMenuPopup(provider, onDismiss, modifier, builder) }
}

class a_2(private val state: m_2, private val onDismiss: () -> Unit, private val modifier: Modifier?,
          private val builder: ContextMenuScope.() -> Unit, private val changed: Int, private val id: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        composer.composed { ContextMenu(state, onDismiss, modifier ?: Modifier, builder) }
}
