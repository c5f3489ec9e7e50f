/*
 * The profile editor as its Kotlin routes call it: EditProfileScreen(nav, profile, activity) runs
 * EditProfile's compiled screen under the current composer.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile

@Composable
fun EditProfileScreen(nav: NavHostController, profile: UserProfile, activity: MainActivity) =
    EditProfile.EditProfileScreen(nav, profile, activity, currentComposer, 0)
