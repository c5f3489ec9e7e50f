/*
 * The username editor (UsernameSection kind 1) on the stand-ins: the debounced availability check
 * shown under the field, and the change button with the 30-day cooldown after it. The reel delete
 * confirmation (kind 0): its button deletes the reel through the backend and calls back.
 */
package app.reel2

import com.valnolia.app.signUp
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UsernameSectionTest {
    @OptIn(ExperimentalComposeUiApi::class)
    private fun host(content: @Composable (ComponentActivity) -> Unit): Screen {
        // setup() drives the activity through create, start and resume, so the lifecycle the
        // recomposer follows is already active.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Effects run on Dispatchers.Main, whose delays keep the main looper's clock, so idleFor
        // moves the 500 ms debounce on.
        val view = ComposeView(activity)
        activity.setContentView(view)
        // The parent context must be set before setContent. Then the content composes under this
        // Main-dispatcher recomposer rather than one the view would create for its window.
        view.setParentCompositionContext(view.createLifecycleAwareWindowRecomposer(Dispatchers.Main, activity.lifecycle))
        view.setContent { content(activity) }
        return Screen(activity)
    }

    /**
     * Each state is remembered, so it survives recomposition. name starts at the stored username,
     * so the field opens showing the current name.
     */
    private fun editor(profile: UserProfile): Screen = host { activity ->
        val scope = rememberCoroutineScope()
        val name = remember { mutableStateOf(profile.username) }
        val error = remember { mutableStateOf<String?>(null) }
        val checking = remember { mutableStateOf(false) }
        val saving = remember { mutableStateOf(false) }
        // The trailing () invokes what UsernameSection returns, inside this composition.
        UsernameSection(profile, scope, activity, name, error, checking, saving)()
    }

    private fun Screen.typeAndWait(name: String): List<String> {
        type("Username", name)
        // 600 ms gives the 500 ms debounce a 100 ms margin. idleFor advances the looper clock and
        // runs every task that falls due, so the check's result is on screen before texts() reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return texts()
    }

    @Test
    fun statusFollowsTheTypedName() {
        // A second account claims held_name first, so typing that name later must read as taken.
        signUp("+919822200001", "held_name")
        val screen = editor(signUp("+919822200002", "my_name"))
        // The first argument prints every text on screen if the hint is missing.
        assertTrue(screen.texts().toString(), "You can change this once every 30 days." in screen.texts())
        // The test expects the leading and trailing spaces and the capitals to be dropped before
        // the check and the status line.
        assertTrue("✓ @fresh_name is available" in screen.typeAndWait(" Fresh_Name "))
        assertTrue("Taken" in screen.typeAndWait("held_name"))
        // "ab" has two characters, one below the three-character minimum.
        assertTrue("3-24 letters, numbers, _ or ." in screen.typeAndWait("ab"))
    }

    @Test
    fun changeSavesTheNameAndStartsTheCooldown() {
        val screen = editor(signUp("+919822200003", "old_name"))
        screen.typeAndWait("new_name")
        screen.click("Change to @new_name")
        // The !! fail the test if no uid is set or no user record comes back.
        val saved = runBlocking { Repo.getUser(Repo.myUid!!)!! }
        assertEquals("new_name", saved.username)
        assertEquals("Username changed to @new_name", ShadowToast.getTextOfLatestToast())
        assertNotNull(saved.usernameChangedAt)
        // A fresh editor built from the saved profile, now with usernameChangedAt set, must show
        // the next-change date instead of the plain 30-day hint.
        val texts = editor(saved).texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("You can change your username once a month. Next change: ") })
    }

    @Test
    fun deleteConfirmationDeletesTheReelAndCallsBack() {
        val owner = signUp("+919822200005", "reel_owner")
        // uid ties the reel to the owner account created just above.
        Firebase.firestore.document("reels/reel_to_delete").set(mapOf("uid" to owner.uid, "hidden" to false))
        val reel = runBlocking { Repo.getReel("reel_to_delete")!! }
        // busy and confirm are created outside the composition, so the test can still read them
        // after the click.
        val busy = mutableStateOf(false)
        val confirm = mutableStateOf(true)
        val calls = mutableListOf<String>()
        val screen = host { activity ->
            val scope = rememberCoroutineScope()
            UsernameSection(busy, confirm, scope, activity, reel, { calls += "dismiss" }, { calls += "deleted" })()
        }
        screen.click("Delete")
        assertNull(runBlocking { Repo.getReel("reel_to_delete") })
        assertEquals("Reel deleted", ShadowToast.getTextOfLatestToast())
        // The order is checked: the dialog is dismissed before the deleted callback runs.
        assertEquals(listOf("dismiss", "deleted"), calls)
        // After a successful delete, the confirmation must be closed and busy reset to false.
        assertFalse(confirm.value)
        assertFalse(busy.value)
    }
}
