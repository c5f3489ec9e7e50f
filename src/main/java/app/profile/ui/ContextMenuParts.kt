/*
 * The pieces of foundation's context menu that EditProfile's compiled ContextMenu and
 * ContextMenuArea call: the pointer block that opens the menu on a right click, the popup, and
 * the two composables' restart blocks, which recompose the library's own composables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.profile.ui

import app.compose.runComposable
import androidx.compose.foundation.contextmenu.ContextMenu
import androidx.compose.foundation.contextmenu.ContextMenuArea
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.window.PopupPositionProvider

/** contextMenuGestures' pointer block: a right click opens the menu where it was pressed. */
fun contextMenuGestureBlock(state: ContextMenuState, continuation: Any?): suspend PointerInputScope.() -> Unit =
    { onRightClickDown { state.status = ContextMenuState.Status.Open(it) } }

/** ContextMenuPopup(provider, onDismiss, modifier, builder), called with an explicit composer. */
fun contextMenuPopup(provider: PopupPositionProvider, onDismiss: () -> Unit, modifier: Modifier,
                     builder: ContextMenuScope.() -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { ContextMenuPopup(provider, onDismiss, modifier, builder) }

/** Restart block of ContextMenu; id 0 for its early exit, 1 for its end. */
class ContextMenuRestart(private val state: ContextMenuState, private val onDismiss: () -> Unit,
                         private val modifier: Modifier?, private val builder: ContextMenuScope.() -> Unit,
                         private val changed: Int, private val id: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        composer.runComposable { ContextMenu(state, onDismiss, modifier ?: Modifier, builder) }
}

/** Restart block of ContextMenuArea. */
class ContextMenuAreaRestart(private val state: ContextMenuState, private val onDismiss: () -> Unit,
                             private val builder: ContextMenuScope.() -> Unit, private val modifier: Modifier?,
                             private val enabled: Boolean, private val content: Any, private val changed: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) = composer.runComposable {
        ContextMenuArea(state, onDismiss, builder, modifier ?: Modifier, enabled, content as @Composable () -> Unit)
    }
}
