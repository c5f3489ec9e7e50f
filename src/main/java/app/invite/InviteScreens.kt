/*
 * The invite screen (the "invite" route): my referral code, and the 4-hour code while one is valid
 * (Repo.myReferralFlow); the button that shares my invite link as the profile's share does
 * (WalletClickAction, the /i/<uid> link); and "Your invites", a sheet (ReferralDialog) of the
 * friends who joined with it, each with its progress towards the reward (MyReferralsFlow rows).
 */
package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.CreatorsSheetLambda
import app.ui.theme.AppBackground
import app.ui.theme.MutedTextColor
import app.wallet.WalletClickAction
import com.valnolia.app.data.MyReferralsFlow
import com.valnolia.app.data.ReferralProgress
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.callbackFlow

object InviteScreens {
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
        }
        if (showInvites) ReferralDialog(invites) { showInvites = false }
    }

    /** The "Your invites" sheet: CreatorsSheetLambda's invites body over [referrals]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReferralDialog(referrals: List<ReferralProgress>, onDismiss: () -> Unit) {
        ModalBottomSheet(onDismissRequest = onDismiss) { CreatorsSheetLambda(1, referrals)(this) }
    }
}
