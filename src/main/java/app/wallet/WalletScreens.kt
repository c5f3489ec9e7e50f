/*
 * Renders a wallet screen whose list (WalletListContent) shows the live balance with Withdraw, the
 * recharge packs with the Recharge button and the transactions, then lists withdrawal requests;
 * Withdraw opens a dialog, the payout form, that submits a withdrawal to Repo. All screen state
 * lives in remembered Compose variables. Each withdrawal is drawn by withdrawalItem, which turns
 * its status string into a label, a colour and follow-up text. Amounts are held in paise and shown
 * as whole rupees by integer division by 100. Java calls this file's functions as WalletScreens.
 */
@file:JvmName("WalletScreens")

package app.wallet

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.Withdrawal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import ui.WalletColors

/**
 * Turns transaction type codes into display labels; a code missing from this map shows as the
 * code itself where the list is drawn.
 */
val transactionTypeLabels: Map<String, String> = mapOf(
  "recharge" to "Wallet recharge",
  "gift_sent" to "Shower sent",
  "gift_received" to "Shower received",
  "sponsorship_escrow" to "Sponsorship booked",
  "sponsorship_refund" to "Sponsorship refund",
  "sponsorship_earned" to "Sponsorship earning",
  "badge" to "Verification badge",
  "withdrawal_requested" to "Withdrawal requested",
  "referral_bonus" to "Invite reward",
  "refund_reversal" to "Google Play refund",
)

/**
 * A single formatter shared by the request and payment times, built with the default locale when
 * this top-level value is first initialised.
 */
val dateTimeFormat = SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault())

@Composable
fun walletScreen(nav: NavHostController, profile: UserProfile, activity: MainActivity) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // Keyed on uid, so a new flow is created only when the uid changes; the initial value lets the
  // first frame show the profile that was passed in.
  val myProfile by remember(profile.uid) {
    Repo.userFlow(profile.uid)
  }.collectAsState(initial = profile)
  // If the flow emits null, the passed profile is shown instead, so balance and dialog text always
  // have a source.
  val shownProfile = myProfile ?: profile

  val transactions = remember { Repo.transactionsFlow() }.collectAsState(initial = emptyList())

  // Fallback amount for when the custom field doesn't parse. With custom "250", units is 250; with
  // "" or "25a", units is this value, the selected pack, which starts at 99.
  val selected = remember { mutableStateOf(99) }
  val custom = remember { mutableStateOf("") }
  val withdrawForm = remember { mutableStateOf(false) }
  var withdrawOpen by withdrawForm
  val withdrawals by remember { Repo.withdrawalsFlow() }.collectAsState(initial = emptyList())
  // The payout form's fields: the amount in rupees, the UPI ID or account, and its IFSC or app.
  val amountField = remember { mutableStateOf("") }
  val payeeField = remember { mutableStateOf("") }
  val payeeDetailField = remember { mutableStateOf("") }

  // A typed custom amount wins over the selected preset
  val units = custom.value.toIntOrNull() ?: selected.value

  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .background(WalletColors.background)
      .statusBarsPadding()
      .padding(horizontal = 16.dp)
  ) {
    item {
      TextButton(onClick = { nav.popBackStack() }) {
        Text("Back")
      }
    }

    WalletListContent(
      Repo.myUid != null, units, context, scope, activity, shownProfile, custom, selected, amountField, payeeField, nav,
      payeeDetailField, withdrawForm, transactions,
    )(this)

    // Withdrawals are always listed, in the reverse of the order the flow emits them; asReversed
    // gives a reversed view rather than a copy.
    items(items = withdrawals.asReversed()) { w -> withdrawalItem(w) }
  }

  // The dialog sits outside the LazyColumn; the header's Withdraw refills its fields as it opens it.
  if (withdrawOpen) {
    val upi by payeeField
    var amountText by amountField

    AlertDialog(
      onDismissRequest = { withdrawOpen = false },
      confirmButton = {
        Button(
          onClick = {
            val rupees = amountText.toIntOrNull() ?: 0
            withdrawOpen = false
            scope.launch {
              // The dialog is already closed by now, so the outcome reaches the user only through
              // a toast.
              runCatching {
                // Rupees go back to paise: "150" becomes 15000, and text that doesn't parse
                // becomes 0.
                Repo.requestWithdrawal(amountPaise = rupees * 100L, upiId = upi)
              }.onSuccess {
                showToast(context, "Withdrawal requested")
              }.onFailure { e ->
                showToast(context, e.message ?: "Withdrawal failed")
              }
            }
          },
          content = WalletButtonContent.requestButton,
        )
      },
      dismissButton = {
        TextButton(onClick = { withdrawOpen = false }, content = WalletButtonContent.cancelButton)
      },
      title = { PaymentInputItems.withdrawPromptItem(currentComposer, 0) },
      text = {
        Column {
          Text("Amount")
          Text("You can withdraw up to Rs ${shownProfile.earningsPaise / 100}")
          OutlinedTextField(
            value = amountText,
            onValueChange = { amountText = it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
          )
          Spacer(Modifier.height(8.dp))
          PaymentInputItems.upiIdPromptItem(currentComposer, 0)
          PayoutFormContent(payeeField, payeeDetailField, shownProfile)
        }
      },
    )
  }
}

/**
 * Short toast helper shared by both composables.
 */
fun showToast(context: Context, message: String) {
  Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Card for one withdrawal. A status of "paid" shows Paid in green, "rejected" shows Not processed
 * in red, and any other value shows Processing.
 */
@Composable
fun withdrawalItem(withdrawal: Withdrawal) {
  val context = LocalContext.current
  val clipboard = LocalClipboardManager.current
  // When createdAt is null, the text reads "Requested just now".
  val requestedOn = withdrawal.createdAt?.toDate()
    ?.let { dateTimeFormat.format(it) }
    ?: "just now"

  val isPaid = withdrawal.status == "paid"
  val isDeclined = withdrawal.status == "rejected"
  val statusLabel: String
  val statusColor: Color

  // Label and colour are vals assigned exactly once in each branch, so the else branch is needed
  // for both to be definitely set.
  when {
    isPaid -> {
      statusLabel = "Paid"
      statusColor = Color(0xFF4ADE80)
    }
    isDeclined -> {
      statusLabel = "Not processed"
      statusColor = Color(0xFFF87171)
    }
    else -> {
      statusLabel = "Processing"
      statusColor = WalletColors.processing
    }
  }
  // Uses Indian digit grouping: 12345678 paise becomes 123456 rupees and shows as ₹1,23,456.
  val amount = "₹${NumberFormat.getIntegerInstance(Locale("en", "IN")).format(withdrawal.amountPaise / 100)}"

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(14.dp))
      .background(WalletColors.card)
      .padding(12.dp)
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = amount,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold
        )
        Text(
          text = "to ${withdrawal.upiId}",
          color = WalletColors.secondary,
          fontSize = 12.sp
        )
      }
      // The status pill uses the status colour for the text and the same colour at 15% alpha for
      // its background.
      Text(
        text = statusLabel,
        modifier = Modifier
          .clip(RoundedCornerShape(10.dp))
          .background(statusColor.copy(alpha = 0.15f))
          .padding(horizontal = 10.dp, vertical = 4.dp),
        color = statusColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
      )
    }
    Spacer(Modifier.height(6.dp))
    Text(
      text = "Requested $requestedOn",
      color = WalletColors.secondary,
      fontSize = 12.sp
    )

    when {
      isPaid -> {
        // When resolvedAt is null, orEmpty leaves the text as "Paid " with no date.
        val paidOn = withdrawal.resolvedAt?.toDate()
          ?.let { dateTimeFormat.format(it) }
          .orEmpty()
        Text(
          text = "Paid $paidOn",
          color = WalletColors.secondary,
          fontSize = 12.sp
        )
        // The copyable transaction ID row appears only when the UTR has visible characters.
        if (withdrawal.utr.isNotBlank()) {
          // Tapping the UTR copies it to the clipboard
          Row(
            modifier = Modifier
              .padding(top = 6.dp)
              .clip(RoundedCornerShape(8.dp))
              .background(Color.White.copy(alpha = 0.06f))
              .clickable {
                // The raw UTR is copied, without the label or the clipboard icon.
                clipboard.setText(AnnotatedString(withdrawal.utr))
                showToast(context, "Transaction ID copied")
              }
              .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = "Transaction ID (UTR): ",
              color = WalletColors.secondary,
              fontSize = 12.sp
            )
            Text(
              text = withdrawal.utr,
              fontSize = 13.sp,
              fontWeight = FontWeight.Bold
            )
            Text(
              text = "  📋",
              fontSize = 12.sp
            )
          }
        }
        Text(
          text = "Check this ID in your bank or UPI app to confirm the payment.",
          modifier = Modifier.padding(top = 4.dp),
          color = WalletColors.secondary,
          fontSize = 11.sp
        )
      }
      // The declined message reuses the same formatted rupee amount shown at the top of the card.
      isDeclined -> {
        Text(
          text = "$amount was returned to your earnings.",
          color = WalletColors.secondary,
          fontSize = 12.sp
        )
        // A blank reason shows nothing rather than an empty "Reason:" line.
        if (withdrawal.reason.isNotBlank()) {
          Text(
            text = "Reason: ${withdrawal.reason}",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 12.sp
          )
        }
      }
      else -> {
        // Any status other than paid or rejected gets this fixed timing message.
        Text(
          text = "Usually paid within 2 working days. You'll get a notification with the transaction ID.",
          color = WalletColors.secondary,
          fontSize = 12.sp
        )
      }
    }
  }
}
