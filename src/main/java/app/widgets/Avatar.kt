/*
 * The round avatar as the creator rows call it (size in dp as an Int): the app's avatar,
 * AvatarKt.Avatar.
 */
package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Avatar {
    fun show(url: String, name: String, size: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        AvatarKt.Avatar(url, name, size.toFloat(), modifier, composer, changed, defaults)
}
