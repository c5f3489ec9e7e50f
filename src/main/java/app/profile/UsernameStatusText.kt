/*
 * Draws one line of text about the username field by checking conditions in a fixed order. It
 * checks, in turn, whether canChange is false, whether the name is unchanged and whether a
 * check is running, and finally it shows the availability result. Each branch draws a
 * single Material3.Text text inside its own composer.startReplaceGroup and composer.endReplaceGroup pair. The whole body is replaced by
 * composer.skipToGroupEnd() when the low two bits of changedArg equal 2 and composer.skipping is true.
 */
package app.profile

import app.compose.Material3
import androidx.compose.runtime.MutableState
import app.theme.WalletColors
import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.Composer

class UsernameStatusText(
    private val canChange: Boolean,
    private val nextChangeTime: Long?,
    private val changed: Boolean,
    private val username: String,
    private val checkingState: MutableState<Boolean>,
    private val availabilityState: MutableState<String?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!canChange) {
            composer.startReplaceGroup(-1462198536)
            val locale = Locale.getDefault()
            // This pattern gives the day without padding, a short month name and a four-digit
            // year, in the device's default locale.
            val format = SimpleDateFormat("d MMM yyyy", locale)
            Material3.Text(
                "You can change your username once a month. Next change: " +
                    format.format(Date(checkNotNull(nextChangeTime))),
                null, WalletColors.muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 384, 0, 131066
            )
            composer.endReplaceGroup()
        } else if (!changed) {
            composer.startReplaceGroup(-1462191152)
            Material3.Text(
                "You can change this once every 30 days.",
                null, WalletColors.muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 390, 0, 131066
            )
            composer.endReplaceGroup()
        } else if (checkingState.value) {
            composer.startReplaceGroup(-1462187854)
            Material3.Text(
                "Checking…",
                null, WalletColors.muted, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 390, 0, 131066
            )
            composer.endReplaceGroup()
        } else {
            val status = availabilityState.value
            // A null status counts as available and is shown with the username in a fixed colour.
            // Any other string, such as Couldn't check, is shown as-is in the accent colour.
            if (status == null) {
                composer.startReplaceGroup(-1462185267)
                Material3.Text(
                    "✓ @$username is available",
                    null, Color(4282244228L), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1462182349)
                Material3.Text(
                    status,
                    null, WalletColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066
                )
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
