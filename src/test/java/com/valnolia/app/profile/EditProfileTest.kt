/*
 * The profile editor (EditProfile.EditProfileScreen) hosted in MainActivity on the stand-ins:
 * log out, account deletion behind its typed confirmation, and saving an edited bio.
 */
package com.valnolia.app.profile

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.profile.ui.EditProfileScreen
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule
    val activities = Activities()

    @Before
    fun signedOut() = Repo.auth.signOut()

    /** Signs in as [phone] with a new profile named [username]; answers that profile. */
    private fun signUp(phone: String, username: String): UserProfile = runBlocking {
        Repo.sendLoginOtp(phone)
        Repo.verifyLoginOtp(phone, ShadowLog.getLogs().last { phone in it.msg }.msg.takeLast(6))
        Repo.completeProfile(username, username)
        Repo.getUser(Repo.myUid!!)!!
    }

    private fun editor(profile: UserProfile): Screen {
        val activity = activities.start(MainActivity::class.java)
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "edit") {
                composable("edit") { EditProfileScreen(nav, profile, activity) }
                composable("feed") { }
            }
        }
        return Screen(activity).also { it.idle() }
    }

    /** The open dialog's semantics nodes (a dialog is a window of its own). */
    private fun dialog(screen: Screen): List<SemanticsNode> {
        screen.idle()
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun dialogButton(screen: Screen, text: String) = dialog(screen).first {
        it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it)
    }

    @Test
    fun logOutSignsOut() {
        val profile = signUp("9000000101", "editlogout")
        val screen = editor(profile)
        assertTrue(screen.texts().toString(), "Edit profile" in screen.texts())
        screen.click("Log out")
        assertNull(Repo.auth.currentUser)
    }

    @Test
    fun deleteAccountNeedsDeleteTypedThenDeletesAndSignsOut() {
        val profile = signUp("9000000102", "editdelete")
        val screen = editor(profile)
        screen.click("Delete my account")
        assertTrue("Delete your account?" in dialog(screen).flatMap { texts(it) })
        val field = dialog(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("delete"))
        assertTrue(dialogButton(screen, "Delete").config.contains(SemanticsProperties.Disabled))
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("DELETE"))
        val delete = dialogButton(screen, "Delete")
        assertFalse(delete.config.contains(SemanticsProperties.Disabled))
        delete.config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
        assertNull(Repo.auth.currentUser)
        assertNull(runBlocking { Repo.getUser(profile.uid) })
    }

    @Test
    fun savingAnEditedBioWritesTheProfile() {
        val profile = signUp("9000000103", "editsave")
        val screen = editor(profile)
        screen.type("Bio (0/160)", "Street food and long walks")
        assertTrue(screen.texts().toString(), "Bio (26/160)" in screen.texts())
        screen.click("Save")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Street food and long walks", runBlocking { Repo.getUser(profile.uid) }!!.bio)
        assertNotNull(Repo.auth.currentUser)
    }
}
