/*
 * Chooses a pay label: a top-up prompt with creditLabel while pendingAmount is above zero,
 * otherwise "Pay" with totalCost.
 */
package app.ui

import app.compose.Material3
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

/** Label of the pay button: asks to top up when credits are missing, else shows the coin cost. */
class PayButtonContent(
    private val creditLabel: String,
    private val pendingAmount: Long,
    private val totalCost: Long,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Masked with 0x11, changed must equal 16 (bit 16 set, bit 1 clear) and composer.skipping be
        // true for composer.skipToGroupEnd() to replace the label.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Material3.Text(
                if (pendingAmount > 0L) "Add " + creditLabel + " & pay" else "Pay \ud83e\ude99 " + totalCost,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }

}
