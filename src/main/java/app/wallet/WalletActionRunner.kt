/*
 * Holds a second set of screen actions in one Function0, with id choosing the branch and four
 * untyped slots cast by position. The secondary constructors reorder their arguments into those
 * slots for ids 7 and 8, and for a caller-given id with the state in the second slot. Every branch
 * returns Unit except id 1, which returns WorkForegroundUpdater's setForegroundAsync future. Branches that
 * start coroutines set any busy flag or clear state right away, without waiting for the coroutine.
 */
package app.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.work.ForegroundInfo
import androidx.work.impl.utils.WorkForegroundUpdater
import app.chat.UnsendMessageAction
import com.valnolia.app.MainActivity
import com.valnolia.app.data.ChatMessage
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.UserProfile
import app.contacts.Contact
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.nav.navigateToUser
import app.profile.SubmitTextJob
import app.reel2.DeleteCommentJob
import app.reel2.ReportReelAction
import app.profile.ui.EditProfile

/**
 * Action handlers for several screens; [id] selects the action.
 */
class WalletActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : Function0<Any?> {

    /**
     * Places reel in the third slot and context in the fourth, as case 7 expects.
     */
    constructor(scope: CoroutineScope, onDone: Function0<*>, context: Context, reel: Reel) :
        this(scope, onDone, reel, context, 7)

    /**
     * Moves state into the second slot, which every branch treats as the state or callback holder.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, state: MutableState<*>, id: Int) :
        this(first, state, third, fourth, id)

    /**
     * Places the index state in the second slot and the text in the third, as case 8 casts them.
     */
    constructor(contactGroups: ArrayList<*>, context: Context, text: String, index: MutableState<*>) :
        this(contactGroups, index, text, context, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            // The busy flag is set before the launch, so the UI shows progress at once.
            // VerifyAccountCoroutine receives the same state.
            0 -> {
                val busy = second as MutableState<Boolean>
                busy.value = true
                val activity = third as MainActivity
                val ctx = fourth as Context
                (first as CoroutineScope).launch(
                    block = VerifyAccountCoroutine(activity, ctx, busy, null)
                )
            }

            1 -> return (first as WorkForegroundUpdater).setForegroundAsync(
                fourth as Context,
                second as UUID,
                third as ForegroundInfo
            )

            // Sets the flag to false first, then navigates to the user.
            2 -> {
                val uid = third as String
                val user = fourth as UserProfile?
                (second as MutableState<Boolean>).value = false
                navigateToUser(first as NavHostController, uid, user)
            }

            // Launches the unsend, then clears the selected message at once, without waiting for
            // the unsend to finish.
            3 -> {
                val msg = fourth as ChatMessage
                val chatId = third as String
                (first as CoroutineScope).launch(block = UnsendMessageAction(chatId, msg, null))
                (second as MutableState<ChatMessage?>).value = null
            }

            // Runs the callback before opening the profile of the comment's author.
            4 -> {
                val callback = first as Function0<*>
                val user = fourth as UserProfile?
                val comment = third as Comment
                val nav = second as NavHostController
                callback.invoke()
                navigateToUser(nav, comment.uid, user)
            }

            // Launches the delete, then clears the selected state right away.
            5 -> {
                (first as CoroutineScope).launch(
                    block = DeleteCommentJob(
                        third as Reel,
                        fourth as Comment,
                        null
                    )
                )
                (second as MutableState<Any?>).value = null
            }

            // Switches the mode state to "menu", clears the third state, and fills the text state
            // with the reel's caption.
            6 -> {
                (second as MutableState<String>).value = "menu"
                (third as MutableState<Any?>).value = null
                (fourth as MutableState<String?>).value = (first as Reel).caption
            }

            // Launches the report, then calls the callback at once.
            7 -> {
                val reel = third as Reel
                val ctx = fourth as Context
                (first as CoroutineScope).launch(block = ReportReelAction(ctx, reel, null))
                (second as Function0<*>).invoke()
            }

            // Sends an SMS to one contact group at a time and advances a rotating index. With 3
            // groups and index 2, group 2 is used and the index wraps to 0. With index 5, group 0
            // is used, the index resets to 0, and then moves to 1.
            8 -> {
                val groupIndex = second as MutableState<Int>
                val groups = first as ArrayList<List<Contact>>
                // Falls back to the first group and restarts the rotation when the index is out of range.
                val group = groups.getOrNull(groupIndex.value)
                    ?: groups.first().also { groupIndex.value = 0 }

                val numbers = group.map { contact -> contact.phone }
                val ctx = fourth as Context
                val msg = third as String
                // One manufacturer's SMS apps get comma-separated recipients. All others get
                // semicolons.
                val sep =
                    if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) "," else ";"
                val uri = Uri.parse("smsto:" + numbers.joinToString(sep))
                val smsIntent = Intent(Intent.ACTION_SENDTO, uri).apply {
                    putExtra("sms_body", msg)
                }

                // If no activity can take the intent, a toast is shown. The index still advances
                // below.
                try {
                    ctx.startActivity(smsIntent)
                } catch (e: Exception) {
                    Toast.makeText(ctx, "No SMS app found", Toast.LENGTH_SHORT).show()
                }
                groupIndex.value = if (groupIndex.value + 1 < groups.size) groupIndex.value + 1 else 0
            }

            // Marks the state busy before launching SubmitTextJob, which receives the same state.
            9 -> {
                val busy = second as MutableState<Boolean>
                busy.value = true
                (first as CoroutineScope).launch(
                    block = SubmitTextJob(
                        busy,
                        fourth as Context,
                        third as String,
                        null
                    )
                )
            }

            // Sets busy through EditProfile.setBusy, then launches VerifyAccountCoroutine with that state.
            10 -> {
                val busy = second as MutableState<Boolean>
                EditProfile.setBusy(busy, true)
                (first as CoroutineScope).launch(
                    block = VerifyAccountCoroutine(
                        third as MainActivity,
                        fourth as Context,
                        busy,
                        null
                    )
                )
            }

            else -> {
                val title = second as MutableState<String>
                val link = third as MutableState<String>
                if (title.value.isNotBlank() && link.value.startsWith("https://")) {
                    val list = first as MutableList<SponsorLink>
                    list.add(SponsorLink(title.value.trim(), link.value))
                    // Both fields are cleared only after a successful add. On failure the user's
                    // input stays.
                    title.value = ""
                    link.value = ""
                } else {
                    EditProfile.showToast(fourth as Context, "Add a title and an https:// link")
                }
            }
        }
        return Unit
    }
}
