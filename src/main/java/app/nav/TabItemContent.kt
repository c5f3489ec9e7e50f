/*
 * Draws one navigation tab. Kind 0 shows the tab's text label, and any other kind shows its icon.
 * The tab whose route is "upload" sits inside a fixed 44×30 dp box with its own background, so it
 * looks different from the plain icons of the other tabs.
 */
package app.nav

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.wallet.WalletColors

@Composable
public fun TabItemContent(kind: Int, tab: Tab) {
    when (kind) {
        0 -> Text(text = tab.label, fontSize = 11.sp)
        else -> if (tab.route == "upload") {
            // The upload tab is drawn as a small rounded, styled button
            Box(
                modifier = WalletColors.background(Modifier.size(44.dp, 30.dp).clip(RoundedCornerShape(10.dp))),
                contentAlignment = Alignment.Center
            ) { Icon(imageVector = tab.icon, contentDescription = "Upload", tint = Color.White) }
        } else {
            // Plain icons use the tab label as their accessibility description, while the upload
            // icon always uses "Upload".
            Icon(imageVector = tab.icon, contentDescription = tab.label)
        }
    }
}
