/*
 * Groups many click handlers into one Function0 class, with id choosing which one runs. The three
 * untyped slots are cast by position, so each id expects a fixed order of types. The secondary
 * constructor fills that order for id 10. Callers must pass the matching types, or the casts throw
 * ClassCastException when the click fires. Most branches only set Compose state, navigate, or
 * start a coroutine, and return right away.
 */
package app.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsor
import com.valnolia.app.data.TopGifter
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.Withdrawal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.nav.navigateToUser
import app.onboarding.TourCallback
import app.onboarding.TourRuntimeTasks
import app.profile.FollowToggleJob
import app.reel2.ReelList
import app.reel2.SetLikeTask
import app.share.ShareUtils
import app.util.KotlinUtils

/**
 * Click handlers for several screens; [id] selects the action.
 */
class WalletClickAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : Function0<Unit> {

    /**
     * Reorders its arguments into slots (profile, uid, context) to match what id 10 casts.
     */
    constructor(context: Context, profile: UserProfile, uid: String) : this(profile, uid, context, 10)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            // Copies the withdrawal's utr to the clipboard and confirms with a short toast.
            0 -> {
                val withdrawal = second as Withdrawal
                val clipboard = first as ClipboardManager
                clipboard.setText(AnnotatedString(withdrawal.utr))
                val ctx = third as Context
                Toast.makeText(ctx, "Transaction ID copied", Toast.LENGTH_SHORT).show()
            }

            // Verified users open the image-only media picker. Everyone else is sent to the "edit"
            // route.
            1 -> {
                if ((first as UserProfile).isVerified) {
                    (second as ActivityResultLauncher<PickVisualMediaRequest>).launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else (third as NavHostController).navigate("edit")
            }

            // Resets three pieces of state together: the selected comment to null, the text to
            // empty, and the third state to null.
            2 -> {
                (first as MutableState<Comment?>).value = null
                (second as MutableState<String>).value = ""
                (third as MutableState<String?>).value = null
            }

            3 -> {
                navigateToUser(
                    first as NavHostController,
                    second as String,
                    third as UserProfile?
                )
            }

            // Sets the comment being answered before asking for focus. requestFocus throws if the
            // requester is not attached to a composable, so that error is logged and the click
            // still completes.
            4 -> {
                val focusRequester = third as FocusRequester
                (second as MutableState<Comment?>).value = first as Comment
                try {
                    focusRequester.requestFocus()
                } catch (th: Throwable) {
                    KotlinUtils.logError(th)
                }
            }

            // Flips the like state first so the UI updates at once. It then launches SetLikeTask
            // with that new value. For example, false becomes true, and the task receives true.
            5 -> {
                val state = first as MutableState<Boolean>
                val newValue = !state.value
                state.value = newValue
                (second as CoroutineScope).launch(block = SetLikeTask(third as Reel, null, newValue))
            }

            6 -> {
                val top = second as TopGifter
                navigateToUser(
                    first as NavHostController,
                    top.uid,
                    third as UserProfile?
                )
            }

            // The ad click is tracked before the link opens. If no activity can handle the URI,
            // the exception is dropped and the tracking call has already run.
            7 -> {
                val ad = first as Sponsor
                val reel = second as Reel
                Repo.trackAd(ad.id, reel.id, true)
                val ctx = third as Context
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.link))
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    // ignore
                }
            }

            // Removes items matching the given id from two lists, each with its own TourCallback
            // mode (2 and 3).
            8 -> {
                val removedId = third as String
                (first as ReelList).items.removeAll(TourCallback(removedId, 2))
                (second as ReelList).items.removeAll(TourCallback(removedId, 3))
            }

            // Runs the callback before navigating. A reel id "r1" gives the route
            // "newchat?reel=r1".
            9 -> {
                (first as Function0<*>).invoke()
                (second as NavHostController).navigate("newchat?reel=" + (third as Reel).id)
            }

            // Builds a share message from the profile's name and a URL that includes the target
            // uid, then hands it to ShareUtils.
            10 -> {
                val targetUid = second as String
                val ctx = third as Context
                val shareUrl = "https://share.example/i/$targetUid"
                val message = "Check out ${(first as UserProfile).name} on Clipzy: $shareUrl"
                ShareUtils.share(ctx, message, TourRuntimeTasks(4))
            }

            else -> {
                // Any id other than 0 to 10 ends here and launches FollowToggleJob with the
                // string and the state slot.
                val job = FollowToggleJob(second as String, third as MutableState<String?>, null)
                (first as CoroutineScope).launch(block = job)
            }
        }
    }
}
