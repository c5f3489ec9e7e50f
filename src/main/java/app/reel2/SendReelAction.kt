/*
 * Sends one reel to one chat user and records the outcome in shared Compose lists. On success the
 * user's id is added to the sent list, and on failure a long toast shows the described error.
 */
package app.reel2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

internal class SendReelAction(private val user: ChatUser, private val reel: Reel, private val sentUserIds: SnapshotStateList<String>, private val context: Context, private val pendingUserIds: SnapshotStateList<String>) {
    suspend operator fun invoke() {
        try {
            Repo.sendReel(user.uid, reel)
            sentUserIds.add(user.uid)
        } catch (e: Exception) {
            Toast.makeText(context, describeSendError(user.name, e), Toast.LENGTH_LONG).show()
        }
        // This runs after both the success and the failure branch, so a failed send does not leave
        // the user marked as pending.
        pendingUserIds.remove(user.uid)
    }
}
