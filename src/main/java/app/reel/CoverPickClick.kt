/*
 * The new-reel screen's cover tile: verified creators open the image picker, everyone else is sent
 * to "edit", where the badge is offered (as WalletClickAction's id 1 does).
 */
package app.reel

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import com.valnolia.app.data.UserProfile

class CoverPickClick(
    private val profile: UserProfile,
    private val launcher: ActivityResultLauncher<Any?>,
    private val nav: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (profile.isVerified) launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        else nav.navigate("edit")
    }
}
