/*
 * The creators (Sponsor) tab, hosted as the main screen calls it: the list of creators taking
 * sponsors with its category filter, the hand-off of a creator's page to onAuthorTap and Back; a
 * sponsor request from the dialog reaching the backend; and the dialog's recharge prompt for a
 * short wallet and the backend's refusal shown in it.
 */
package com.valnolia.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatorsTest {
    @get:Rule
    val activities = Activities()

    private val db get() = Firebase.firestore

    /** Signs a new user in with [credits] in the wallet (put there by the test). */
    private fun signIn(phone: String, username: String, credits: Long = 0): UserProfile = runBlocking {
        Repo.auth.signOut()
        signUp(phone, username)
        db.document("users/${Repo.myUid}").update(mapOf("walletCredits" to credits))
        Repo.getUser(Repo.myUid!!)!!
    }

    private fun creator(uid: String, name: String, category: String, followers: Long, perDay: Long = 10, verified: Boolean = true) =
        db.document("users/$uid").set(mapOf(
            "name" to name, "username" to uid, "category" to category, "followers" to followers,
            "adSpace" to mapOf("enabled" to true, "creditsPerDay" to perDay),
            "verifiedUntil" to if (verified) Timestamp(Date(System.currentTimeMillis() + 86_400_000L)) else null,
        ))

    private lateinit var activity: ComponentActivity

    private fun host(me: UserProfile, onAuthorTap: (String) -> Unit = {}): Screen {
        activity = activities.start(ComponentActivity::class.java)
        activity.setContent {
            app.nav.CreatorsScreen(profile = me, onOpenCampaign = {}, onNavigateToGroup = {}, onAuthorTap = onAuthorTap)
        }
        return Screen(activity)
    }

    @Test
    fun listShowsCreatorsTakingSponsorsByCategoryAndHandsOnTheirPage() {
        creator("cr_ravi", "Ravi Laughs", "Comedy", 9_000_003)
        creator("cr_meera", "Meera Moves", "Dance", 9_000_002)
        db.document("users/cr_off").set(mapOf("name" to "Off Air", "followers" to 9_000_004L, "adSpace" to mapOf("enabled" to false)))
        val tapped = mutableListOf<String>()
        val screen = host(signIn("9876560001", "viewer.one"), onAuthorTap = { tapped += it })
        assertTrue("Ravi Laughs" in screen.texts() && "Meera Moves" in screen.texts())
        assertFalse("Off Air" in screen.texts())
        screen.click("Comedy")
        assertFalse("Meera Moves" in screen.texts())
        screen.click("Ravi Laughs")
        assertEquals(listOf("cr_ravi"), tapped)
        assertTrue("Ravi Laughs" in screen.texts())
        screen.click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sponsorRequestFromTheDialogReachesTheBackend() {
        creator("cr_nila", "Nila Yoga", "Fitness", 5_000, perDay = 10)
        val me = signIn("9876560002", "brand.two", credits = 100)
        val screen = host(me)
        screen.type("Search creators", "Nila")
        screen.click("Sponsor")
        assertTrue("Sponsor Nila Yoga" in screen.texts())
        screen.type("", "Acme")
        screen.type("", "Try Acme today")
        screen.type("https://", "https://acme.example")
        assertFalse(screen.isEnabled("Sponsor"))
        screen.tick()
        screen.click("Sponsor")
        assertFalse("Sponsor Nila Yoga" in screen.texts())
        val request = db.collection("sponsorships").whereEqualTo("creatorUid", "cr_nila").get().result.documents.single()
        assertEquals(listOf("Acme", "Try Acme today", "pending"), listOf("brandName", "text", "status").map { request.getString(it) })
        assertEquals(7L, request.getLong("days"))
        assertEquals(30L, runBlocking { Repo.getUser(me.uid)!!.walletCredits })
    }

    @Test
    fun shortWalletAsksForARechargeAndARefusalStaysInTheDialog() {
        creator("cr_arun", "Chef Arun", "Food", 4_000, perDay = 50, verified = false)
        val screen = host(signIn("9876560003", "brand.three", credits = 100))
        screen.type("Search creators", "Arun")
        screen.click("Sponsor")
        screen.type("", "Spice Co")
        screen.type("", "Hot spices")
        screen.type("https://", "https://spice.example")
        screen.tick()
        // 7 days at 50 is 350 against 100 in the wallet: outside Play the shortfall is paid directly
        screen.click("\u20B9250")
        assertTrue("Recharge \u20B9250 to continue" in screen.texts())
        screen.type("7", "1")
        screen.click("Sponsor")
        assertTrue("This creator isn't taking sponsors right now." in screen.texts())
        assertTrue("Sponsor Chef Arun" in screen.texts())
        assertTrue(db.collection("sponsorships").whereEqualTo("creatorUid", "cr_arun").get().result.documents.isEmpty())
    }
}
