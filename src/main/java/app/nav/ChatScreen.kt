/*
 * The main screen's chat route (chat/{type}/{id}). A "direct" chat opens the thread with the user
 * whose uid is the id; any other type opens the inbox: "ai" comes as chat/ai/inbox, and "group"
 * has no model or data in the app, so the inbox is where such a chat would be listed. The messaging
 * screens navigate among themselves on a controller of their own, with the routes they name
 * (inbox, chat/{uid}, and reel/{id} for a reel shared in a message); back returns along them, then
 * leaves the route.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.chat.MessagingUi
import app.reel2.ReelComponents
import com.valnolia.app.data.UserProfile

@Composable
fun ChatScreen(chatType: String, chatId: String, currentProfile: UserProfile) {
    val nav = rememberNavController()
    NavHost(nav, startDestination = if (chatType == "direct") "chat/{uid}" else "inbox") {
        composable("inbox") { MessagingUi.MessagesListScreen(nav, currentProfile) }
        composable("chat/{uid}", listOf(navArgument("uid") { defaultValue = chatId })) { entry ->
            MessagingUi.ChatScreen(nav, currentProfile, entry.arguments?.getString("uid")!!)
        }
        composable("reel/{id}") { entry -> ReelComponents.ReelScreen(nav, currentProfile, entry.arguments?.getString("id")!!) }
    }
}
