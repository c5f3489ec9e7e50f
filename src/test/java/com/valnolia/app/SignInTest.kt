/*
 * Sign-in jobs through MainActivity's gate and the sign-in forms: picking the code provider,
 * sending and checking the login code on both providers, the length rules, resend with its
 * countdown, changing the number, automatic verification and profile set-up; the gate moving on
 * from sign-in to set-up to the main screen, and back on logging out from the me tab's editor.
 */
package com.valnolia.app

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.auth.PhoneVerificationCallbacks
import app.auth.SignInScreen
import com.google.firebase.Firebase
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The app's auth state and the config/app document outlive a single test, so each test resets
     * both here and starts from the number-entry form.
     */
    @Before
    fun signedOut() {
        Repo.auth.signOut()
        // With config/app deleted, no provider is named and firebase sends the code, as the
        // provider check in firebaseCodeSignsIn expects.
        Firebase.firestore.document("config/app").delete()
    }

    @get:Rule
    val activities = Activities()

    /**
     * Starts MainActivity through the rule and wraps it in a Screen, so the gate shows whatever
     * the current auth state calls for.
     */
    private fun launch() = Screen(activities.start(MainActivity::class.java))

    /**
     * Returns a six-digit code that differs from the given one: "123456" gives "123457", and
     * "999999" gives 1_000_000 % 1_000_000 = 0, which is "000000".
     */
    private fun wrong(code: String) = "%06d".format((code.toInt() + 1) % 1_000_000)

    /**
     * Checks the screen's texts up to 50 times, 20 ms apart (about one second), and fails with the
     * texts it last saw.
     */
    private fun waitFor(screen: Screen, text: String) {
        repeat(50) { if (text in screen.texts()) return; Thread.sleep(20) }
        throw AssertionError("no \"$text\" in ${screen.texts()}")
    }

    @Test
    fun gateFollowsSignInProfileAndLogOut() {
        val screen = launch()
        // Signs in through Repo rather than the form, with the gate already on screen, so the gate
        // must react to a sign-in made elsewhere.
        runBlocking {
            Repo.sendLoginOtp("9876500006")
            Repo.verifyLoginOtp("9876500006", loginCode("9876500006"))
        }
        // Lets the gate recompose after the change in auth state before its texts are read.
        screen.idle()
        // A user who has just signed in but has no profile gets the set-up form, which has the
        // Username field.
        assertTrue(screen.texts().toString(), "Username" in screen.texts())
        screen.type("Name", "Ravi")
        screen.type("Username", "ravi_g")
        screen.click("Continue")
        waitFor(screen, "Wallet")
        // Log out, as a user reaches it: the me tab, its profile editor
        screen.click("Me")
        waitFor(screen, "Edit profile")
        screen.click("Edit profile")
        screen.click("Log out")
        assertTrue(screen.texts().toString(), "Phone number" in screen.texts())
    }

    @Test
    fun firebaseCodeSignsIn() {
        val screen = launch()
        // Nine digits leave Continue disabled, and the ten digits typed next enable it.
        screen.type("Phone number", "987654321")
        assertFalse(screen.isEnabled("Continue"))
        screen.type("Phone number", "9876543210")
        screen.click("Continue")
        waitFor(screen, "OTP")
        // firebase is the provider while config/app names none: no resend button
        assertFalse("Resend code" in screen.texts())
        // The logged code is looked up under the number with its +91 prefix.
        val code = loginCode("+919876543210")
        // Five digits leave Verify disabled.
        screen.type("OTP", "12345")
        assertFalse(screen.isEnabled("Verify"))
        screen.type("OTP", wrong(code))
        screen.click("Verify")
        // A wrong code shows firebase's error message and leaves the user signed out.
        waitFor(screen, "The verification code is invalid.")
        assertNull(Repo.myUid)
        screen.type("OTP", code)
        screen.click("Verify")
        assertNotNull(Repo.myUid)
    }

    @Test
    fun msg91CodeSignsInAndResends() {
        // The document is written before launch, so the screen started next sends the code through
        // msg91.
        Firebase.firestore.document("config/app").set(mapOf("otpProvider" to "msg91"))
        val screen = launch()
        screen.type("Phone number", "9876500001")
        screen.click("Continue")
        waitFor(screen, "OTP")
        // the resend countdown runs from 30 s, a real second a step
        assertFalse(screen.isEnabled("Resend code"))
        repeat(250) { Thread.sleep(100); screen.idle() }
        assertFalse(screen.isEnabled("Resend code"))
        repeat(100) { if (!screen.isEnabled("Resend code")) Thread.sleep(100) }
        assertTrue(screen.isEnabled("Resend code"))
        screen.click("Resend code")
        // Resending starts the countdown again. The code read next is the latest one in the log,
        // so it is the resent code.
        waitFor(screen, "OTP")
        assertFalse(screen.isEnabled("Resend code"))
        val second = loginCode("9876500001")
        screen.type("OTP", wrong(second))
        screen.click("Verify")
        // msg91's wrong-code message differs from firebase's.
        waitFor(screen, "Wrong code. Please check and try again.")
        assertNull(Repo.myUid)
        screen.type("OTP", second)
        screen.click("Verify")
        assertNotNull(Repo.myUid)
    }

    @Test
    fun changeNumberGoesBackToNumberEntry() {
        val screen = launch()
        screen.type("Phone number", "9876500002")
        screen.click("Continue")
        waitFor(screen, "OTP")
        screen.click("Change number")
        assertTrue(screen.texts().toString(), "Phone number" in screen.texts())
        assertFalse("OTP" in screen.texts())
    }

    @Test
    fun automaticVerificationSignsIn() {
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val verificationId = mutableStateOf<String?>(null)
        // The callbacks write into these three states. The test relies on verifyPhoneNumber having
        // filled verificationId through them before it is read below.
        val callbacks = PhoneVerificationCallbacks(MainScope(), loading, error, verificationId)
        PhoneAuthProvider.verifyPhoneNumber(
            com.google.firebase.auth.PhoneAuthOptions.newBuilder(Repo.auth).setPhoneNumber("+919876500003")
                .setCallbacks(callbacks).build()
        )
        // Calls the completion callback directly with a credential built from the id and the
        // logged code, as automatic retrieval would.
        callbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(verificationId.value!!, loginCode("+919876500003")))
        // Runs the main looper so the sign-in launched in MainScope finishes before the states are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Repo.myUid)
        assertFalse(loading.value)
        assertNull(error.value)
    }

    @Test
    fun profileSetUpCompletesTheProfile() {
        runBlocking {
            Repo.sendLoginOtp("9876500004")
            Repo.verifyLoginOtp("9876500004", loginCode("9876500004"))
        }
        val activity = activities.start(ComponentActivity::class.java)
        // Passing true opens the form on profile set-up, since the user is already signed in.
        activity.setContent { SignInScreen(true) }
        val screen = Screen(activity)
        screen.type("Name", "Asha")
        // A two-letter username keeps Continue disabled.
        screen.type("Username", "as")
        assertFalse(screen.isEnabled("Continue"))
        screen.type("Username", "asha_k")
        screen.click("Continue")
        val uid = Repo.myUid!!
        val doc = runBlocking { Firebase.firestore.document("users/$uid").get().result }
        assertEquals("asha_k", doc.getString("username"))
        // someone else asking for the same name gets the backend's refusal in the form
        Repo.auth.signOut()
        runBlocking {
            Repo.sendLoginOtp("9876500005")
            Repo.verifyLoginOtp("9876500005", loginCode("9876500005"))
        }
        // The form still holds "asha_k", so pressing Continue as the newly signed-in user asks for
        // a name that is already taken.
        screen.click("Continue")
        assertTrue(screen.texts().toString(), screen.texts().any { "taken" in it.lowercase() })
    }
}
