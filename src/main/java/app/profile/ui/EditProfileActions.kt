/*
 * The profile editor's handlers and slot contents: the photo picker click (PickAvatarPhoto), its
 * result handler (UploadPickedAvatar: upload the picked avatar), the bio field's change handler
 * (BioChange: at most 160 characters), the String-driven slots (fieldContent 10, 11, 9: the bio
 * label, the category chips, the account deletion warning and field), the back and replay-tour
 * clicks (EditProfileNavigation 15 and 16), a dismiss that waits for a busy flag (DismissUnlessBusy)
 * and the restart blocks of SettingsSection and ReelOptionsSheet.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.profile.ui

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.onboarding.OnboardingTour
import app.profile.ProfileSlots
import app.profile.uploadAvatarJob
import app.ui.BioLabel
import app.ui.DeleteAccountConfirmation
import app.ui.SponsorDiscoverySection
import app.ui.common.slot
import com.valnolia.app.data.CATEGORIES
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickAvatarPhoto(private val launcher: ActivityResultLauncher<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

class UploadPickedAvatar(private val kind: Int, private val scope: CoroutineScope, private val context: Context) :
    (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val uri = picked as Uri? ?: return
        scope.launch { uploadAvatarJob(context, uri) }
    }
}

class BioChange(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value.take(160)
    }
}

/** 10: the bio field's label, 11: the category chips, 9: the account deletion warning and field. */
@OptIn(ExperimentalLayoutApi::class)
fun fieldContent(state: MutableState<String>, id: Int): @Composable () -> Unit = {
    when (id) {
        10 -> BioLabel(state)
        11 -> SponsorDiscoverySection {
            CATEGORIES.forEach { category ->
                FilterChip(selected = state.value == category, onClick = { state.value = category }, label = { Text(category) })
            }
        }
        else -> DeleteAccountConfirmation(state, slot(ProfileSlots.deleteConfirmHint))
    }
}

/** 15: back; 16: replay the tour. */
class EditProfileNavigation(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 16) {
            // Restart the tour from its first step before opening the feed.
            OnboardingTour.stepIndex.intValue = 0
            OnboardingTour.tourVisible.value = true
            nav.navigate("feed")
        } else {
            nav.popBackStack()
        }
    }
}

class DismissUnlessBusy(private val onDismiss: () -> Unit, private val busy: MutableState<Boolean>,
                        private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!busy.value) onDismiss()
    }
}

class SettingsSectionRestart(private val title: String, private val content: Any, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        EditProfile.SettingsSection(title, content as ComposableLambda, composer, updateChangedFlags(changed or 1))
}

class ReelOptionsSheetRestart(private val reel: Reel, private val profile: UserProfile,
                              private val onDismiss: () -> Unit, private val onDeleted: () -> Unit,
                              private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        EditProfile.ReelOptionsSheet(reel, profile, onDismiss, onDeleted, composer, updateChangedFlags(changed or 1))
}
