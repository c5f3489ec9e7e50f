/*
 * The round avatar as the profile header calls it (size in dp as an Int) and the referral rows and
 * comments sheet (a Dp): the app's avatar, app.widgets.AvatarKt.Avatar.
 */
package app.reel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.widgets.AvatarKt

@Composable
fun Avatar(url: String, name: String, size: Int) = AvatarKt.Avatar(url, name, size.toFloat(), null, currentComposer, 0, 0)

@Composable
fun Avatar(url: String, name: String, size: Dp) = AvatarKt.Avatar(url, name, size.value, null, currentComposer, 0, 0)
