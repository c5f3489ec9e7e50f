/*
 * The round avatar as the chat header slot calls it (size in dp as an Int): the app's avatar,
 * app.widgets.AvatarKt.Avatar.
 */
package app.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.widgets.AvatarKt

@Composable
fun Avatar(url: String, name: String, size: Int) = AvatarKt.Avatar(url, name, size.toFloat(), null, currentComposer, 0, 0)
