/*
 * Holds navigation-option lambdas that pop the back stack up to and including the
 * "newchat?reel={reel}" route. The two pairs are identical in effect.
 */
package app.chat

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// --- Navigation Actions ---

object NavigationActions {
    val POP_UP_TO_FIRST: PopUpToBuilder.() -> Unit = { inclusive = true }
    /**
     * Because `inclusive` is true, the new-chat destination itself is also removed, not just the
     * entries above it.
     */
    val NAVIGATE_NEW_CHAT: NavOptionsBuilder.() -> Unit = { popUpTo("newchat?reel={reel}", POP_UP_TO_FIRST) }
    val POP_UP_TO_SECOND: PopUpToBuilder.() -> Unit = { inclusive = true }
    val NAVIGATE_NEW_CHAT_SECOND: NavOptionsBuilder.() -> Unit = { popUpTo("newchat?reel={reel}", POP_UP_TO_SECOND) }
}
