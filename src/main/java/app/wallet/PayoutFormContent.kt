/*
 * Shows a two-field form for payout details whose text lives in states the caller owns, so the
 * caller reads payee and payeeDetail when it submits.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.WalletColors
import com.valnolia.app.data.UserProfile

@Composable internal fun PayoutFormContent(payee: MutableState<String>, payeeDetail: MutableState<String>, profile: UserProfile) {
    Column {
        // Each keystroke is written straight into payee with no trimming or checks.
        TextField(value = payee.value, onValueChange = { payee.value = it }, singleLine = true, label = { Text("UPI / bank account") })
        Spacer(Modifier.height(8.dp))
        // IFSC and SWIFT codes and app names hold letters, so the keyboard is a text one.
        TextField(value = payeeDetail.value, onValueChange = { payeeDetail.value = it }, singleLine = true, label = { Text("IFSC / SWIFT / UPI app") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
        Text("Paid within 2 working days after review.", fontSize = 12.sp, color = WalletColors.MutedText)
    }
}
