/*
 * The navigation requests the main screen carries out, and how the activity's actions (push and
 * link intents) turn into them. A reel has no route of its own: the activity opens it.
 */
package app.nav

import app.actions.OpenChatAction
import app.actions.OpenProfileAction
import app.actions.OpenReelAction
import com.valnolia.app.MainActivity

sealed class NavEvent {
    data object GoToFeed : NavEvent()
    data object GoToCreators : NavEvent()
    data object GoToUpload : NavEvent()
    data object GoToWallet : NavEvent()
    data object GoToMe : NavEvent()
    data class GoToUser(val uid: String) : NavEvent()
    data class GoToGroup(val id: String) : NavEvent()
    data class GoToCampaign(val id: String) : NavEvent()
    data class OpenChat(val type: String, val id: String) : NavEvent()
}

/** The event for a value of MainActivity.navEvents; null when there is nothing to navigate to. */
fun Any?.toNavEvent(activity: MainActivity): NavEvent? = when (this) {
    is NavEvent -> this
    is OpenProfileAction -> NavEvent.GoToUser(uid)
    is OpenChatAction -> NavEvent.OpenChat("direct", uid)
    is OpenReelAction -> { activity.openFeed(id); null }
    else -> null
}
