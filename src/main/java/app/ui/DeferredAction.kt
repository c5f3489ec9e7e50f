/*
 * Bundles a no-argument click or dismiss handler into one object: the constructor stores a numeric
 * kind and two untyped values, and invoke casts them to whatever types that kind expects before
 * running the action. Callers must pair each kind with matching target and payload types. A
 * mismatch only fails, with a ClassCastException, when the handler is invoked, not when it is
 * built. Every branch returns Unit, so the object fits wherever a no-argument function returning
 * Any is expected.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.country.Country
import app.nav.Tab
import app.reel2.FollowReelTaskKt
import app.share.ShareCallback
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** No-argument click and dismiss actions; [kind] selects the action, [target] and [payload] are the
 *  values it works on. */
internal class DeferredAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any {
    /**
     * Kinds 0 through 6 each name a fixed action, and any other kind falls through to opening the
     * sponsor link.
     */
    override fun invoke(): Any {
        when (kind) {
            SPONSORSHIP_TAP -> { // hands the sponsorship id to the callback
                val s = payload as Sponsorship
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (String) -> Any?
                onClick(s.id)
            }
            1 -> { // open the tab's route
                val tab = payload as Tab
                val nav = target as NavController
                nav.navigate(tab.route, CallbackDispatcher(13) as NavOptionsBuilder.() -> Unit)
            }
            2 -> { // select the comment
                @Suppress("UNCHECKED_CAST")
                val selectedComment = payload as MutableState<Comment?>
                // A null target clears the selected comment instead of setting one.
                selectedComment.value = target as Comment?
            }
            3 -> { // share reel
                val reel = payload as Reel
                val context = target as Context
                app.share.ShareUtils.share(context, app.share.ShareUtils.textFor(reel), ShareCallback(reel, 0))
            }
            4 -> { // referral credit
                val profile = target as UserProfile
                // Credit is considered only while the profile has a referrer and has not yet been
                // rewarded; otherwise the click does nothing.
                if (profile.referredBy != null && !profile.referralRewarded) {
                    val reel = payload as Reel
                    if (reel.uid != profile.uid) { // own reels don't count
                        Repo.markWatched(reel.id)
                    }
                }
            }
            5 -> { // follow the reel's author
                val reel = payload as Reel
                val scope = target as CoroutineScope
                // followReelTask runs in a new coroutine on the caller's scope, so the click returns
                // at once without waiting for it.
                scope.launch { FollowReelTaskKt.followReelTask(this, reel) }
            }
            6 -> { // select all, or clear when everything is already selected
                @Suppress("UNCHECKED_CAST")
                val selected = target as SnapshotStateList<String>
                // Both sizes are read before clearing. With 3 of 3 countries selected, the counts match
                // and the list stays empty; with 1 of 3, it is refilled with all three codes. Only
                // the sizes are compared, not which codes are selected.
                val selectedCount = selected.size
                @Suppress("UNCHECKED_CAST")
                val countries = payload as SnapshotStateList<Country>
                val countryCount = countries.size
                selected.clear()
                if (selectedCount != countryCount) selected.addAll(countries.map { it.code })
            }
            else -> { // open the sponsor link
                val url = (payload as SponsorLink).url
                val context = target as Context
                // Any exception from startActivity, for example when no app can view the URL, is
                // swallowed, so the click leaves no trace.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
            }
        }
        return Unit
    }

    companion object {
        private const val SPONSORSHIP_TAP = 0
    }
}
