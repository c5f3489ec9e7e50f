/*
 * The app's round avatar in its compiled form (explicit composer, $changed and $default): a circle
 * of the given size showing the name's first letter.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.runComposable

object AvatarKt {
    /** A round avatar of the given size showing the name's first letter. */
    fun Avatar(url: String?, name: String, size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            Box((modifier ?: Modifier).size(size.dp).clip(CircleShape).background(Color(0xFF2A2A33)), Alignment.Center) {
                Text(name.take(1).uppercase(), fontSize = (size / 2.5f).sp)
            }
        }
}
