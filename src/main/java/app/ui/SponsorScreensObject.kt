/*
 * SponsorScreens, as the sponsor pieces and the route router name it: the follower tiers, the
 * creators screen and the sponsor dialog of SponsorScreens.kt and its filter chip (static for Java
 * callers).
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.valnolia.app.data.UserProfile

object SponsorScreens {
    @JvmField val followerTiers = app.ui.followerTiers

    @JvmStatic @Composable
    fun SponsorDialog(creator: UserProfile, sponsor: UserProfile, nav: NavController, onDismiss: () -> Unit) =
        app.ui.SponsorDialog(creator, sponsor, nav, onDismiss)

    @JvmStatic @Composable
    fun CreatorsScreen(nav: NavController, profile: UserProfile) = app.ui.CreatorsScreen(nav, profile)

    @JvmStatic @Composable
    fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) = app.ui.FilterChip(text, selected, onClick)
}
