/*
 * Chooses and shows the label for the shower button. The label depends on whether the reel belongs
 * to the viewer and whether the balance covers the credits of the selected tier. The tier is read
 * from state, so changing it changes the label.
 */
package app.reel2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.valnolia.app.data.ShowerTier

/**
 * Shower call-to-action label.
 *
 * Renders one of three labels depending on ownership + affordability:
 *  - "Your reel"            — viewing your own reel (can't shower it)
 *  - "Recharge to shower"   — not enough credits for the selected tier
 *  - "🪙 Shower <n>"        — otherwise, showing the selected credit amount
 */
class ShowerButtonContent(
    private val isOwnReel: Boolean,
    private val balance: Long,
    private val tierState: MutableState<ShowerTier>
) : (RowScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        // Order matters. Ownership is checked first, so an own reel shows "Your reel" even when
        // the balance is short.
        val label: String = when {
            isOwnReel -> "Your reel"
            // The check is strict. With balance 40 and a 50-credit tier the button asks to
            // recharge, but with balance 50 it offers the shower.
            balance < tierState.value.credits -> "Recharge to shower"
            else -> "\uD83E\uDE99 Shower ${tierState.value.credits}"
        }
        Text(
            text = label,
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
