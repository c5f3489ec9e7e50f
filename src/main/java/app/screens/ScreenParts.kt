/*
 * Pieces of screens as the Java screen routers and form labels call them: the sponsorship card of
 * the sponsorships screen (sponsorshipItem), my profile as the screen router shows it
 * (ProfileScreen) and the back icon. The card body is SponsorshipScreenLambda's (logo, brand,
 * creator, period, status, days left); a tap hands the sponsorship's id to onClick (DeferredAction
 * kind 0). With requestToMe and the sponsorship still pending it adds Accept and Decline:
 * RespondSponsorshipAction answers through RespondSponsorshipJob and both stay disabled while it
 * runs.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.ChoiceContent
import app.ui.ScreenAction
import app.ui.RespondSponsorshipAction
import app.ui.SponsorshipScreenLambda
import com.valnolia.app.data.Sponsorship
import java.text.SimpleDateFormat
import java.util.Locale

object ScreenParts {
    /** My profile, as the screen router (PromoNavContent) shows it. */
    @JvmStatic
    @Composable
    fun ProfileScreen(nav: androidx.navigation.NavHostController, profile: com.valnolia.app.data.UserProfile) =
        app.profile.ui.ProfileScreen(nav, profile, profile.uid)

    /** The back icon, as the form pieces read it: the profile screens' back arrow. */
    @JvmStatic val backIcon get() = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    @Composable
    fun sponsorshipItem(sponsorship: Sponsorship, requestToMe: Boolean, onClick: (String) -> Any?) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val busy = remember { mutableStateOf(false) }
        val dateFormat = remember { SimpleDateFormat("d MMM", Locale.getDefault()) }
        Card(onClick = remember(sponsorship, onClick) { ScreenAction(0, onClick, sponsorship) }, modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp)) {
                SponsorshipScreenLambda(0, sponsorship, dateFormat).invoke(this, currentComposer, 0)
                if (requestToMe && sponsorship.status == "pending") {
                    Row(Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = RespondSponsorshipAction(scope, busy, sponsorship, true, context), enabled = !busy.value) {
                            ChoiceContent(0, true).Content()
                        }
                        OutlinedButton(onClick = RespondSponsorshipAction(scope, busy, sponsorship, false, context), enabled = !busy.value) {
                            ChoiceContent(0, false).Content()
                        }
                    }
                }
            }
        }
    }
}
