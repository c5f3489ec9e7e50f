/*
 * Draws one row of a wallet list, chosen by the constructor's kind and the item at the given
 * index. Kind TRANSACTION casts the item to Transaction and shows its label, time and signed credit
 * amount. Any other kind (REFERRAL) casts it to ReferralProgress and shows an avatar, a name, capped
 * progress counts with a bar, and a reward or pending tag. The items list must hold only the type that matches kind, or
 * the cast fails when a row is drawn.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reel2.Avatar
import app.referral.ReferralProgressValue
import app.ui.theme.AccentColor
import app.ui.theme.MutedTextColor
import app.ui.theme.RewardColor
import com.valnolia.app.data.ReferralProgress
import com.valnolia.app.data.Transaction
import java.text.SimpleDateFormat
import java.util.Locale

// Row content for the wallet lists: kind TRANSACTION draws a transaction, any other kind a referral.
internal class TransactionRowContent(
    private val kind: Int,
    private val items: List<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /** The row as a lazy list's item content calls it, with its composer. */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = { invoke(scope, index) }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Called for one list slot; index must be within items.
     */
    @Composable
    @JvmName("row")
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            TRANSACTION -> {
                // Throws ClassCastException if a non-Transaction item sits in a TRANSACTION list.
                val transaction = items[index] as Transaction
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // Uses the label from transactionTypeLabels when one exists, else the raw
                        // type string.
                        Text(
                            text = transactionTypeLabels[transaction.type] ?: transaction.type,
                            fontSize = 14.sp,
                        )
                        // A null createdAt gives an empty line, so the row height stays the same.
                        // The formatter is built on each recomposition with the device locale,
                        // producing day, short month, then 12-hour time.
                        val date = transaction.createdAt?.toDate()?.let {
                            SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(it)
                        } ?: ""
                        Text(
                            text = date,
                            color = MutedTextColor,
                            fontSize = 12.sp,
                        )
                    }
                    // A zero amount shows no amount text at all.
                    if (transaction.credits != 0L) {
                        // Only positive values get an explicit "+", since a negative Long already
                        // prints its "-": 25 becomes "+25", -10 becomes "-10".
                        Text(
                            text = (if (transaction.credits > 0L) "+" else "") + transaction.credits + " \ud83e\ude99",
                            color = if (transaction.credits > 0L) Color(0xFF4ADE80) else Color.White,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            else -> {
                // Any kind other than TRANSACTION expects ReferralProgress items, with the same cast
                // rule as above.
                val progress = items[index] as ReferralProgress
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Avatar(progress.photoUrl, progress.name, 40.dp)
                    Spacer(Modifier.width(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        val name = progress.name
                        // A blank name, including one of only spaces, falls back to "@" plus the
                        // username.
                        Text(
                            text = if (name.isBlank()) "@" + progress.username else name,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // A rewarded referral shows only the status line and no progress bar.
                        if (progress.rewarded) {
                            Text(
                                text = "Active \u2713 \u2014 reward received",
                                color = Color(0xFF4ADE80),
                                fontSize = 12.sp,
                            )
                        } else {
                            // Counts are capped so the text never goes past its targets. For
                            // example, 7 reels and 2 watched show as "3/3" and "2/5".
                            val reels = minOf(progress.reels, 3L)
                            Text(
                                text = "\ud83c\udfac " + reels + "/3 reels   \ud83d\udc40 " +
                                    minOf(progress.watched, 5L) + "/5 watched",
                                color = MutedTextColor,
                                fontSize = 12.sp,
                            )
                            // The value is keyed on progress, so it is rebuilt only when a
                            // different (unequal) ReferralProgress reaches this row.
                            val progressValue = remember(progress) { ReferralProgressValue(progress) }
                            LinearProgressIndicator(
                                progress = progressValue,
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth()
                                    .height(4.dp)
                                    .clip(RoundedCornerShape(2.dp)),
                                color = AccentColor,
                                trackColor = Color.White.copy(alpha = 0.1f),
                                strokeCap = StrokeCap.Butt,
                                gapSize = 0.dp,
                            )
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    // The trailing tag follows the same rewarded flag as the status line.
                    Text(
                        text = if (progress.rewarded) "+5 \ud83e\ude99" else "Pending",
                        color = if (progress.rewarded) RewardColor else MutedTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

    companion object {
        /** The rows of the wallet's transactions. */
        const val TRANSACTION = 0
        /** The rows of the invited friends' referrals. */
        const val REFERRAL = 1
    }
}
