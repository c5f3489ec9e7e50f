/*
 * Renders the sign-in flow in Compose: SignInScreen chooses between a profile form and a phone
 * form, then shows the terms links under either one. The phone form is a two-step state machine
 * keyed on verificationId. While it is null, the user types a ten-digit number; once it is set,
 * the form switches to six-digit code entry. Each form keeps its own remembered state (input text,
 * a working flag and an error message) and passes those holders to click-action objects. The forms
 * only read that state to enable buttons and show errors.
 */
package app.auth

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.TourClickHandler
import app.ui.ChangeNumberAction
import app.wallet.StateActionRunner
import app.ui.AppPalette

/** Sign-in screen: profile setup when [needsProfile], phone verification otherwise. */
@Composable
fun SignInScreen(needsProfile: Boolean) {
    Column(
        Modifier.fillMaxSize().background(AppPalette.Background).padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("lumora", color = AppPalette.Accent, fontSize = 44.sp, fontWeight = FontWeight.ExtraBold)
        Text("Watch. Shower. Be the top fan.", color = AppPalette.TextSecondary)
        Spacer(Modifier.height(36.dp))
        // The flag is fixed for each call, so switching forms takes a recomposition with a
        // different needsProfile; the form that leaves composition loses its remembered state.
        if (needsProfile) {
            ProfileSetupForm()
        } else {
            PhoneVerificationForm()
        }
        Spacer(Modifier.height(24.dp))
        TermsText()
    }
}

@Composable
fun TermsText() {
    val ctx = LocalContext.current
    Text("By continuing you agree to Lumora's", color = AppPalette.TextSecondary, fontSize = 12.sp)
    // Both links build a click handler from the current context, and only the integer argument
    // differs between them.
    Row {
        Text("Terms of Service", color = AppPalette.Accent, fontSize = 12.sp,
            modifier = Modifier.clickable(onClick = TourClickHandler(ctx, 2)))
        Text(" and ", color = AppPalette.TextSecondary, fontSize = 12.sp)
        Text("Privacy Policy", color = AppPalette.Accent, fontSize = 12.sp,
            modifier = Modifier.clickable(onClick = TourClickHandler(ctx, 3)))
    }
}

@Composable
fun PhoneVerificationForm() {
    // The cast throws ClassCastException if the composition's context is not an Activity instance,
    // so this form must be hosted directly in one.
    val ctx = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // The prefix is only displayed; phone holds just the digits typed after it.
    val countryCode = "+91"
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val verificationId = remember { mutableStateOf<String?>(null) }
    val working = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val provider = remember { mutableStateOf("firebase") }
    val resendIn = remember { mutableStateOf(0) }

    // Keyed on Unit, this effect runs once when the form enters composition and is not restarted
    // on recomposition.
    LaunchedEffect(Unit, FetchOtpCoroutine(provider, null))
    // Keyed on resendIn.value, so every change to the countdown cancels the running coroutine and
    // starts a new one with the same holder.
    LaunchedEffect(resendIn.value, ResendCountdownCoroutine(resendIn, null))

    when {
        // A non-null verificationId is the only switch between the number step and the code step;
        // setting it back to null returns the form to number entry.
        verificationId.value == null -> {
            OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Phone number") }, prefix = { Text(countryCode) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true)
            Spacer(Modifier.height(16.dp))
            // Exactly ten characters are required: 9876543210 enables the button, while nine or
            // eleven digits do not. The field does not limit length itself, and working blocks
            // repeat taps while a request runs.
            val canSend = phone.value.length == 10 && !working.value
            Button(onClick = PhoneVerificationAction(ctx, provider, scope, working, error, phone, verificationId, resendIn),
                enabled = canSend, modifier = Modifier.fillMaxWidth().height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppPalette.Accent)) { Text("Continue", color = AppPalette.Background) }
        }
        else -> {
            OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(),
                label = { Text("OTP") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true)
            Spacer(Modifier.height(16.dp))
            // Exactly six characters enable Verify; NumberPassword only selects and masks the
            // keyboard and does not reject other text.
            val canVerify = code.value.length == 6 && !working.value
            Button(onClick = OtpVerifyAction(scope, verificationId, working, error, phone, code, 0),
                enabled = canVerify, modifier = Modifier.fillMaxWidth().height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppPalette.Accent)) { Text("Verify", color = AppPalette.Background) }
            Row {
                // The label composable needs this Row's RowScope receiver.
                TextButton(onClick = ChangeNumberAction(verificationId, code, error, 2)) { ChangeNumberButtonContent() }
                // The resend button is composed only for this one provider value and is absent for
                // the initial one.
                if (provider.value == "msg91") {
                    // Resend needs the countdown at 0 and no request in flight; with resendIn at
                    // 30, the button stays disabled until it reaches 0.
                    val canResend = resendIn.value == 0 && !working.value
                    TextButton(onClick = OtpVerifyAction(scope, working, error, phone, verificationId, resendIn, 1),
                        enabled = canResend) { Text("Resend code", color = AppPalette.Accent) }
                }
            }
        }
    }
    // The value is copied to a local because a MutableState property read cannot be smart cast to
    // non-null.
    val message = error.value
    if (message != null) {
        Spacer(Modifier.height(12.dp))
        Text(message, color = Color(0xFFFF6B6B), fontSize = 13.sp)
    }
}

/** Collects the profile details of a newly signed-in user. */
@Composable
fun ProfileSetupForm() {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val working = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Text("Set up your profile", fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(16.dp))
    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(),
        label = { Text("Name") }, singleLine = true)
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(username.value, { username.value = it }, Modifier.fillMaxWidth(),
        label = { Text("Username") }, prefix = { Text("@") }, singleLine = true)
    Spacer(Modifier.height(16.dp))
    // Name must contain a non-whitespace character; for the username, "ab" keeps the button
    // disabled while "abc" passes, and spaces count toward the length.
    val canContinue = name.value.isNotBlank() && username.value.length >= 3 && !working.value
    // Whatever the action writes to working and error flows back into canContinue and the error text
    // on recomposition.
    Button(onClick = StateActionRunner(scope, working, error, name, username, StateActionRunner.COMPLETE_PROFILE),
        enabled = canContinue, modifier = Modifier.fillMaxWidth().height(52.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppPalette.Accent)) { Text("Continue", color = AppPalette.Background) }
    val message = error.value
    if (message != null) {
        Spacer(Modifier.height(12.dp))
        Text(message, color = Color(0xFFFF6B6B), fontSize = 13.sp)
    }
}
