/*
 * The profile editor (EditProfile.EditProfileScreen) hosted in MainActivity on the stand-ins:
 * account deletion behind its typed confirmation, saving an edited bio, an unverified creator's ad
 * space asking to get verified first, and the minimum daily price of ad space that holds a save back.
 */
package com.valnolia.app.profile

import com.valnolia.app.signUp
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.profile.ui.EditProfileScreen
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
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
import org.robolectric.shadows.ShadowToast

/**
 * Each test signs up a fresh user with its own phone number and builds the editor around that
 * user's profile as it stands at that moment. It then checks both the screen's texts and what Repo
 * reads back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule
    val activities = Activities()

    /**
     * Starts every test with no signed-in user, so a user left signed in by an earlier test does
     * not carry over.
     */
    @Before
    fun signedOut() = Repo.auth.signOut()

    /**
     * Replaces MainActivity's content with a NavHost whose start route is "edit", so the editor
     * shows directly without the me tab. The editor gets the profile snapshot passed in, not one
     * read again from Repo.
     */
    private fun editor(profile: UserProfile): Screen {
        val activity = activities.start(MainActivity::class.java)
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "edit") {
                composable("edit") { EditProfileScreen(nav, profile, activity) }
                composable("feed") { }
            }
        }
        // idle lets the first composition settle before any text is read or any click is made.
        return Screen(activity).also { it.idle() }
    }

    @Test
    fun deleteAccountNeedsDeleteTypedThenDeletesAndSignsOut() {
        val profile = signUp("9000000102", "editdelete")
        val screen = editor(profile)
        screen.click("Delete my account")
        assertTrue(screen.texts().toString(), "Delete your account?" in screen.texts())
        // Lowercase "delete" leaves the button disabled, so the typed word is matched case by
        // case.
        screen.type("Type DELETE to confirm", "delete")
        assertFalse(screen.isEnabled("Delete forever"))
        screen.type("Type DELETE to confirm", "DELETE")
        screen.click("Delete forever")
        // After deletion, both the auth session and the users document are gone, and getUser
        // answers null for the removed uid.
        assertNull(Repo.auth.currentUser)
        assertNull(runBlocking { Repo.getUser(profile.uid) })
    }

    @Test
    fun savingAnEditedBioWritesTheProfile() {
        val profile = signUp("9000000103", "editsave")
        val screen = editor(profile)
        screen.type("Bio (0/160)", "Street food and long walks")
        // The label counts characters: "Street food and long walks" has 26, so the label moves
        // from 0/160 to 26/160.
        assertTrue(screen.texts().toString(), "Bio (26/160)" in screen.texts())
        screen.click("Save")
        // The toast is read straight after the click with no waiting, so the save must have
        // finished by the time click returns.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Street food and long walks", runBlocking { Repo.getUser(profile.uid) }!!.bio)
        assertNotNull(Repo.auth.currentUser)
    }

    @Test
    fun anUnverifiedCreatorsAdSpaceAsksToGetVerified() {
        val screen = editor(signUp("9000000105", "editverify"))
        // The label must match exactly, including the trailing arrow character.
        screen.click("Get verified & start earning \u2192")
        assertTrue(screen.texts().toString(), "Get verified to earn from sponsors" in screen.texts())
    }

    @Test
    fun adSpaceBelowTenCreditsADayIsNotSaved() {
        val uid = signUp("9000000104", "editprice").uid
        // 7 × 86400 = 604800 seconds ahead, so the user counts as verified for the whole run.
        val week = Timestamp(Timestamp.now().seconds + 7 * 86400, 0)
        // five sponsor links: the verified creator's link form, with its own Save, is not shown
        val links = (1..5).map { mapOf("title" to "Link $it", "url" to "https://l$it.example") }
        // The verified date, the five links and an ad space enabled at 5 credits a day are written
        // in one update before the editor opens, so the profile passed in already carries them.
        Firebase.firestore.document("users/$uid").update(mapOf("verifiedUntil" to week, "sponsorLinks" to links,
            "adSpace" to mapOf("enabled" to true, "creditsPerDay" to 5L)))
        val screen = editor(runBlocking { Repo.getUser(uid) }!!)
        screen.type("Bio (0/160)", "Not saved")
        screen.click("Save")
        // 5 credits a day is below the minimum of 10, so Save refuses with this toast.
        assertEquals("Minimum 10 credits/day", ShadowToast.getTextOfLatestToast())
        // The bio is still empty in the store: the typed "Not saved" was held back along with the
        // rest of the save.
        assertEquals("", runBlocking { Repo.getUser(uid) }!!.bio)
    }
}
