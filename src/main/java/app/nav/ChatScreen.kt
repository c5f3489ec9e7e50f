/*
 * The main screen's chat route (chat/{type}/{id}). A "direct" chat opens the thread with the user
 * whose uid is the id, "search" the new message screen for sending the reel whose id it is (a
 * reel's share sheet), "newchat" the new message screen with no reel; any other type opens the inbox: "ai" comes as chat/ai/inbox, and "group"
 * has no model or data in the app, so the inbox is where such a chat would be listed. The messaging
 * screens navigate among themselves on a controller of their own, with the routes they name
 * (inbox, newchat, chat/{uid}, reel/{id} for a reel shared in a message, user/{uid} for the
 * thread's "View profile"), each route's screen picked by ChatSectionContent; back returns along
 * them, then leaves the route.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.chat.ChatSectionContent
import app.chat.MessagingUi
import com.valnolia.app.data.UserProfile

@Composable
fun ChatScreen(chatType: String, chatId: String, currentProfile: UserProfile) {
    val nav = rememberNavController()
    val start = when (chatType) { "direct" -> "chat/{uid}"; "search" -> "search/{reelId}"; "newchat" -> "newchat?reel={reel}"; else -> "inbox" }
    NavHost(nav, startDestination = start) {
        composable("inbox") { MessagingUi.MessagesListScreen(nav, currentProfile) }
        composable("newchat?reel={reel}", listOf(navArgument("reel") { nullable = true })) { entry ->
            ChatSectionContent(nav, currentProfile, entry.arguments?.getString("reel"), 0, 0).invoke(currentComposer, 0)
        }
        composable("search/{reelId}", listOf(navArgument("reelId") { defaultValue = chatId })) { entry ->
            ChatSectionContent(nav, currentProfile, entry.arguments?.getString("reelId"), 0, 0).invoke(currentComposer, 0)
        }
        composable("chat/{uid}", listOf(navArgument("uid") { defaultValue = chatId })) { entry ->
            ChatSectionContent(nav, currentProfile, entry.arguments?.getString("uid")!!, 0, 1).invoke(currentComposer, 0)
        }
        composable("reel/{id}") { entry ->
            ChatSectionContent(nav, currentProfile, entry.arguments?.getString("id")!!, 0, 2).invoke(currentComposer, 0)
        }
        composable("user/{uid}") { entry ->
            ChatSectionContent(nav, currentProfile, entry.arguments?.getString("uid")!!, 0, 3).invoke(currentComposer, 0)
        }
    }
}
