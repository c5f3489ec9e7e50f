/*
 * Draws one clickable tile per recharge pack inside a flow row. The highlight depends on both the
 * selected pack state and the custom amount field. Tapping a tile selects its pack and clears the
 * custom amount, so the tapped tile becomes highlighted. The label shows the store price when
 * requested and available, and otherwise falls back to a rupee string built from the pack value.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingManager
import com.valnolia.app.data.RECHARGE_PACKS
import app.theme.Accent
import app.theme.CardBackground
import app.theme.TextMuted

/**
 * Recharge pack tiles; a pack counts as selected only while no custom amount is entered.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.RechargePacksContent(
    amountState: MutableState<String>,
    selectedPackState: MutableState<Int>,
    showSymbol: Boolean
) {
    for (pack in RECHARGE_PACKS) {
        // A typed custom amount removes every highlight. With an amount of "" and a selected pack
        // of 100, only the 100 tile is highlighted. With an amount of "50", none are.
        val isSelected = amountState.value.isBlank() && pack == selectedPackState.value
        Column(
            Modifier
                .width(78.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (isSelected) Accent.copy(alpha = 0.2f) else CardBackground)
                .border(
                    if (isSelected) 2.dp else 0.dp,
                    if (isSelected) Accent else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                // Clearing the amount is what lets the selected tile become highlighted.
                .clickable(onClick = remember(pack) { SelectPackAction(pack, selectedPackState, amountState) })
                .padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("\ud83e\ude99 $pack", fontWeight = FontWeight.Bold)
            // If showSymbol is set but the billing price is null, for example before prices load,
            // the tile shows the rupee fallback instead.
            val displayText = if (showSymbol) {
                BillingManager.getProductPrice(BillingManager.creditsProductId(pack))
                    ?: "₹$pack"
            } else {
                "₹$pack"
            }
            Text(displayText, color = TextMuted, fontSize = 12.sp, maxLines = 1)
        }
    }
}
