/*
 * Saves the edited bio, category and ad-space settings through Repo, then, for verified profiles
 * only, writes the sponsor links. On success it shows a toast and calls navigator.popBackStack(). On failure
 * it either resets the ad-space toggles or shows an error toast. savingState is cleared after
 * either path.
 */
package app.profile

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import app.profile.ui.readToggle
import app.profile.ui.showToast
import app.profile.ui.writeToggle
import com.valnolia.app.data.Repo
import com.valnolia.app.data.SponsorLink
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.valnolia.app.data.UserProfile
import com.google.firebase.firestore.FirebaseFirestoreException

class SaveProfileAction(
    private val profile: UserProfile,
    private val creditsPerDay: Long,
    private val sponsorLinks: SnapshotStateList<SponsorLink>,
    private val navigator: NavHostController,
    private val bioState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val adSpaceEnabled: MutableState<Boolean>,
    private val context: Context,
    private val adDialogOpen: MutableState<Boolean>,
    private val savingState: MutableState<Boolean>,
    // CreditCheckTask launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val bio = bioState.value.trim()
            val category = categoryState.value
            // Ad space is sent as enabled only when the toggle reads true and the profile is
            // verified. For example, an unverified user with the toggle on sends enabled false
            // alongside creditsPerDay.
            val enabled = adSpaceEnabled.readToggle() && profile.isVerified
            val adSpace = mapOf<String, Any?>(
                "enabled" to enabled,
                "creditsPerDay" to creditsPerDay
            )
            // This runs before the sponsor-link write, so a failure here also skips the links, the
            // Saved toast and navigation.
            Repo.updateProfile(
                mapOf<String, Any>(
                    "bio" to bio,
                    "category" to category,
                    "adSpace" to adSpace
                )
            )

            if (profile.isVerified) {
                val links = sponsorLinks.toList()
                // The != check uses equals, so an unchanged list causes no extra write.
                if (links != profile.sponsorLinks) {
                    Repo.setSponsorLinks(links)
                }
            }

            context.showToast("Saved")
            navigator.popBackStack()
        } catch (e: Exception) {
            val blocked = e is FirebaseFirestoreException &&
                e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED
            // This branch is taken only when the denial came from Firestore, the toggle still
            // reads true and the profile is unverified. Every other failure shows a toast.
            if (blocked && adSpaceEnabled.readToggle() && !profile.isVerified) {
                adSpaceEnabled.value = false
                adDialogOpen.writeToggle(true)
            } else {
                val message = if (blocked)
                    "Couldn't save these changes. Please try again."
                else
                    e.message ?: "Couldn't save"
                context.showToast(message)
            }
        }
        savingState.value = false
    }
}
