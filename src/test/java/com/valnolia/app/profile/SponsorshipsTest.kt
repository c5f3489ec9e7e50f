/*
 * The me tab's sponsorships (its "Settings" button): a creator sees a sponsor's request among the
 * requests to them and accepts it through the backend stand-in; the sponsor sees it under their
 * campaigns, without the answers, and opens its stats.
 */
package com.valnolia.app.profile

import com.valnolia.app.openRoute
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import com.valnolia.app.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Both tests write a pending request straight into the store and then open the sponsorships screen
 * as one side of it.
 */
@RunWith(RobolectricTestRunner::class)
class SponsorshipsTest {
    @get:Rule val activities = Activities()

    /**
     * Signing out first lets signUp make the new account the current user. The last call therefore
     * decides whose screen opens.
     */
    private fun signIn(phone: String, username: String): String {
        Repo.auth.signOut()
        return signUp(phone, username).uid
    }

    /** A pending request as the backend's requestSponsorship leaves it. */
    private fun request(id: String, sponsorUid: String, creatorUid: String) {
        // The request runs for 3 days at 300 credits in total, with no impressions or clicks yet.
        // .result assumes the set Task has completed.
        Firebase.firestore.document("sponsorships/$id").set(mapOf(
            "sponsorUid" to sponsorUid, "sponsorName" to "Chai Co", "creatorUid" to creatorUid, "creatorName" to "Meera",
            "brandName" to "Chai Co", "text" to "Fresh chai", "link" to "https://chai.example", "days" to 3L,
            "totalCredits" to 300L, "status" to "pending", "impressions" to 0L, "clicks" to 0L,
        )).result
    }

    private fun openSponsorships(uid: String): Screen {
        // Fails at once if the signed-in user is not the one whose sponsorships are meant to open.
        check(Repo.myUid == uid)
        val (_, screen) = activities.openRoute("me")
        waitFor(screen, "Settings")
        return screen.also { it.click("Settings") }
    }

    private fun waitFor(screen: Screen, text: String) {
        // Unlike the other tests' waits, this one only sleeps between reads and never idles the
        // screen.
        repeat(100) { if (text in screen.texts()) return; Thread.sleep(20) }
        throw AssertionError("no \"$text\" in ${screen.texts()}")
    }

    @Test
    fun creatorAcceptsARequestToThem() {
        val sponsor = signIn("9876520001", "chai.co")
        // The creator signs in last, so the me tab that opens is the creator's.
        val creator = signIn("9876520002", "meera.k")
        request("spReq1", sponsor, creator)
        val screen = openSponsorships(creator)
        waitFor(screen, "Requests to me (1)")
        assertTrue(screen.texts().containsAll(listOf("Chai Co", "PENDING", "Decline")))
        screen.click("Accept")
        waitFor(screen, "ACTIVE")
        // Accepting writes status "active" to the request document.
        assertEquals("active", Firebase.firestore.document("sponsorships/spReq1").get().result.getString("status"))
        // The heading's count drops to 0 while the card shows ACTIVE, so the count covers only
        // pending requests.
        assertTrue("Requests to me (0)" in screen.texts())
        assertTrue("Accept" !in screen.texts())
    }

    @Test
    fun sponsorSeesTheirCampaignWithoutAnswersAndOpensItsStats() {
        val creator = signIn("9876520003", "asha.v")
        // The sponsor signs in last, and no request is addressed to them.
        val sponsor = signIn("9876520004", "tea.house")
        request("spReq2", sponsor, creator)
        val screen = openSponsorships(sponsor)
        waitFor(screen, "Requests to me (0)")
        assertTrue("No requests yet. Turn on ad space in Edit profile." in screen.texts())
        screen.click("My campaigns")
        waitFor(screen, "Chai Co")
        // The sponsor sees their own request as PENDING but cannot accept it.
        assertTrue("PENDING" in screen.texts() && "Accept" !in screen.texts())
        screen.click("Chai Co")
        waitFor(screen, "Campaign stats")
        // Back leaves the stats and returns to the campaigns list.
        screen.clickDescribed("Back")
        waitFor(screen, "My campaigns")
    }
}
