/*
 * Draws either a creator count label or the invites sheet body, chosen by index, from a creators
 * list fixed at construction. The argument passed to invoke is never read. Both branches depend
 * only on that list, so the same list always produces the same count and rows.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.invites.InviteListContent
import app.theme.WalletColors

// Extracted composable-lambda arguments.
internal class CreatorsSheetLambda(private val index: Int, private val creators: List<*>) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (index) {
            0 -> {
                Text("${creators.size} creators", color = WalletColors.MutedText, fontSize = 12.sp)
            }
            else -> {
                // Navigation-bar padding keeps the last rows above the system navigation bar.
                Column(Modifier.padding(horizontal = 16.dp).navigationBarsPadding()) {
                    Text("Your invites", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    val mutedColor = WalletColors.MutedText
                    Text("You get \uD83E\uDE99 5 when a friend posts 3 reels and watches 5 reels. This keeps out fake sign-ups.", color = mutedColor, fontSize = 12.sp)
                    Spacer(Modifier.height(12.dp))
                    // The empty message is shown in addition to the list. The list is still
                    // composed and simply has no rows.
                    if (creators.isEmpty()) {
                        Text("No one has joined with your link yet. Share it on WhatsApp to get started!", modifier = Modifier.padding(vertical = 24.dp), color = mutedColor)
                    }
                    // The height is capped at 460 dp, so a long list scrolls within that space
                    // instead of growing. The content builder is remembered and rebuilt only when
                    // creators changes.
                    LazyColumn(Modifier.heightIn(max = 460.dp), content = remember(creators) { InviteListContent(creators, 3) })
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
