/*
 * The invite screen (the "invite" route): my referral code, and the 4-hour code while one is valid
 * (Repo.myReferralFlow); the button that shares my invite link as the profile's share does
 * (WalletClickAction, the /i/<uid> link); and "Your invites", a sheet (ReferralDialog) of the
 * friends who joined with it, each with its progress towards the reward (MyReferralsFlow rows).
 * Below, the phone's contacts: "Invite contacts" asks for READ_CONTACTS (PermissionRequest 3),
 * then lists them (CreatorListContent's contact rows: WhatsApp per contact, a tick for SMS); the
 * ticked ones are texted in groups of SMS_GROUP_SIZE, one group a tap (WalletActionRunner 8), and
 * "Invite via…" offers the invite text to any app (UploadAction's chooser).
 */
package app.invite

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.contacts.Contact
import app.reel.InviteBySmsButtonContent
import app.reel.UploadAction
import app.ui.CreatorListContent
import app.ui.CreatorsSheetLambda
import app.ui.PermissionRequest
import app.ui.theme.AppBackground
import app.ui.theme.MutedTextColor
import app.wallet.WalletActionRunner
import app.wallet.WalletClickAction
import com.valnolia.app.data.MyReferralsFlow
import com.valnolia.app.data.ReferralProgress
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.callbackFlow

object InviteScreens {
    /** Recipients of one SMS: more than an SMS app takes at once go in the next group. */
    const val SMS_GROUP_SIZE = 20

    @JvmStatic
    @Composable
    fun InviteScreen(nav: NavController, profile: UserProfile) {
        val context = LocalContext.current
        val referral by remember { Repo.myReferralFlow() }.collectAsState(null)
        val invites by remember { callbackFlow { MyReferralsFlow().collect(this) } }.collectAsState(emptyList())
        var showInvites by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().background(AppBackground).padding(16.dp)) {
            IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            Text("Invite friends", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("Get \uD83E\uDE99 5 for each friend who joins with your link.", color = MutedTextColor, fontSize = 13.sp)
            Spacer(Modifier.height(16.dp))
            referral?.let { r ->
                Text("Your code: ${r.code}", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                r.code4h?.let {
                    val until = SimpleDateFormat("h:mm a", Locale.getDefault()).format(it.until)
                    Text("4-hour code: ${it.code} (until $until)", color = MutedTextColor, fontSize = 13.sp)
                }
                Spacer(Modifier.height(16.dp))
            }
            Button(onClick = remember(context, profile) { WalletClickAction(context, profile, profile.uid) }) {
                Text("Share invite link")
            }
            OutlinedButton(onClick = { showInvites = true }) { Text("Your invites (${invites.size})") }
            InviteContacts(context, "Join me on Valnolia: https://share.example/i/${profile.uid}")
        }
        if (showInvites) ReferralDialog(invites) { showInvites = false }
    }

    /** The contacts part of the invite screen, each invite carrying [message]. */
    @Composable
    private fun ColumnScope.InviteContacts(context: Context, message: String) {
        var contacts by remember { mutableStateOf<ArrayList<Contact>?>(null) }
        val ticked = remember { mutableStateListOf<String>() }
        val smsGroup = remember { mutableIntStateOf(0) }
        val askContacts = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) contacts = phoneContacts(context)
        }
        OutlinedButton(onClick = remember(context, message) { UploadAction(UploadAction.INVITE, context, message) }) { Text("Invite via\u2026") }
        val shown = contacts
        if (shown == null) {
            OutlinedButton(onClick = remember(askContacts) { PermissionRequest(askContacts, 3) }) { Text("Invite contacts") }
            return
        }
        if (ticked.isNotEmpty()) {
            val groups = ArrayList(shown.filter { it.phone in ticked }.chunked(SMS_GROUP_SIZE))
            val sms = WalletActionRunner(groups, context, message, smsGroup)
            Button(onClick = { sms() }) { InviteBySmsButtonContent(groups, smsGroup, ArrayList(ticked)) }
        }
        LazyColumn(Modifier.weight(1f)) { CreatorListContent(shown, ticked, context, message, 2)(this) }
    }

    /** The phone book's numbers, one row per number, by name. */
    private fun phoneContacts(context: Context): ArrayList<Contact> {
        val found = ArrayList<Contact>()
        val numbers = HashSet<String>()
        context.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)?.use {
            while (it.moveToNext()) {
                val contact = Contact(it.getString(0).orEmpty(), it.getString(1).orEmpty())
                // a number under two names is keyed once in the list
                if (numbers.add(contact.phone)) found += contact
            }
        }
        return found
    }

    /** The "Your invites" sheet: CreatorsSheetLambda's invites body over [referrals]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ReferralDialog(referrals: List<ReferralProgress>, onDismiss: () -> Unit) {
        ModalBottomSheet(onDismissRequest = onDismiss) { CreatorsSheetLambda(1, referrals)(this) }
    }
}
