/*
 * My own reel's options (jobs 40, 41) on the page MainActivity opens for a reel of my grid
 * (openFeed): More opens the options sheet (EditProfile.ReelOptionsSheet, through ReelPromoContent),
 * whose caption edit saves through Repo.editCaption and whose delete removes the reel through the
 * deleteMyReel callable and leaves the page; a delete the backend refuses shows its message, and
 * the dialog's Cancel closes it.
 */
package com.valnolia.app

import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.firestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReelOptionsTest {
    @get:Rule
    val activities = Activities()

    private val db = Firebase.firestore

    /** Signs me in with a reel of my own, [id], and opens its options from the page. */
    private fun options(phone: String, username: String, id: String): Screen {
        val me = signUp(phone, username).uid
        db.document("reels/$id").set(mapOf(
            "uid" to me, "authorName" to "Isha", "authorUsername" to username, "caption" to "Old caption",
            // kept out of the feed under the opened page, so only that page shows it
            "videoUrl" to "https://cdn.example/v/$id.mp4", "hidden" to true, "score" to 1L,
            "createdAt" to Timestamp(5_000_000L, 0),
        ))
        val activity = activities.start(MainActivity::class.java)
        activity.openFeed(id)
        val screen = Screen(activity)
        screen.clickDescribed("More")
        return screen
    }

    @Test
    fun editsTheCaption() {
        val screen = options("+919811500001", "isha_options", "options_edit")
        screen.click("Edit caption & cover")
        screen.type("Caption", "Sunset at Marine Drive")
        screen.click("Save")
        assertEquals("Sunset at Marine Drive", db.document("reels/options_edit").get().result.getString("caption"))
        assertEquals("Reel updated", ShadowToast.getTextOfLatestToast())
        db.document("reels/options_edit").delete()
    }

    @Test
    fun deletesTheReelAndLeavesIt() {
        val screen = options("+919811500002", "isha_deletes", "options_delete")
        screen.click("Delete reel")
        assertTrue(screen.texts().toString(), "Delete this reel?" in screen.texts())
        screen.click("Delete")
        assertFalse(db.document("reels/options_delete").get().result.exists())
        assertEquals("Reel deleted", ShadowToast.getTextOfLatestToast())
        assertFalse("Old caption" in screen.texts())
    }

    @Test
    fun aRefusedDeleteShowsWhy() {
        val screen = options("+919811500003", "isha_refused", "options_gone")
        screen.click("Delete reel")
        // the reel went before the delete was confirmed
        db.document("reels/options_gone").delete()
        screen.click("Delete")
        assertEquals("Couldn't delete: This reel no longer exists.", ShadowToast.getTextOfLatestToast())
        // the dialog stays, and its Cancel, enabled again, closes it
        screen.click("Cancel")
        assertFalse("Delete this reel?" in screen.texts())
    }
}
