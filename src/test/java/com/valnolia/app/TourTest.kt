/*
 * The onboarding tour (TourOverlay over a NavHost that starts on "feed"): it shows on first run
 * and is moved on and marked done by its buttons; replaying shows it again from the start; a reel
 * swipe moves only the swipe step on; the card stands clear of the target it points at.
 */
package com.valnolia.app

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.modifiers.routeModifier
import app.onboarding.OnboardingTour
import app.onboarding.TourAction
import app.onboarding.TourStateLoader
import app.ui.TourOverlay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TourTest {
    @get:Rule
    val activities = Activities()

    private lateinit var activity: ComponentActivity
    private lateinit var nav: NavHostController
    private lateinit var screen: Screen

    /**
     * OnboardingTour's state outlives a single test, so visibility, step and recorded target
     * bounds are reset before each new host is composed.
     */
    @Before
    fun hostTheTour() {
        OnboardingTour.tourVisible.value = false
        OnboardingTour.stepIndex.intValue = 0
        OnboardingTour.targetBounds.clear()
        activity = activities.start(ComponentActivity::class.java)
        activity.setContent {
            nav = rememberNavController()
            Box(Modifier.fillMaxSize()) {
                NavHost(nav, startDestination = "feed") {
                    composable("feed") { Text("Feed") }
                    composable("wallet") { Text("Wallet") }
                }
                // A tab in the bottom-left corner and an icon at the top right, as tour targets.
                Box(Modifier.align(Alignment.BottomStart).size(60.dp).then(routeModifier("creators", true)))
                Box(Modifier.align(Alignment.TopEnd).size(60.dp).then(routeModifier("gift", true)))
                TourOverlay(nav)
            }
        }
        screen = Screen(activity)
        // Composes the host before any test reads nav, which is assigned only inside setContent.
        screen.idle()
    }

    /**
     * Reads the tour's "done" flag, which is false when it was never written.
     */
    private fun done() = activity.getSharedPreferences("tour", Context.MODE_PRIVATE).getBoolean("done", false)

    @Test
    fun showsOnFirstRunAndNextSkipMoveItOnAndMarkItDone() {
        // The host is left on "wallet" so the test can check that showing the tour brings
        // navigation back to "feed".
        nav.navigate("wallet")
        screen.idle()
        // With no "done" flag stored, loading shows the tour from its first step.
        runBlocking { TourStateLoader(activity).load() }
        assertTrue(screen.texts().toString(), "Welcome to Valnolia!" in screen.texts())
        assertEquals("feed", nav.currentDestination?.route)
        // Next moves from step 0 to the swipe step, and Back returns to index 0.
        screen.click("Next")
        assertTrue("Swipe up for the next reel" in screen.texts())
        screen.click("Back")
        assertEquals(0, OnboardingTour.stepIndex.intValue)
        // Skipping hides the tour and stores "done". A second load then leaves the tour hidden.
        screen.click("Skip tour")
        assertFalse(screen.texts().toString(), "Welcome to Valnolia!" in screen.texts())
        assertTrue(done())
        runBlocking { TourStateLoader(activity).load() }
        assertFalse(OnboardingTour.tourVisible.value)
    }

    @Test
    fun replayShowsItAgainUntilDone() {
        // The "done" flag is already set, so the tour shows only because tourVisible is set
        // directly.
        activity.getSharedPreferences("tour", Context.MODE_PRIVATE).edit().putBoolean("done", true).commit()
        // What the settings' "Replay app tour" (NavigateAction variant 16) does.
        OnboardingTour.stepIndex.intValue = 0
        OnboardingTour.tourVisible.value = true
        screen.idle()
        assertTrue("Welcome to Valnolia!" in screen.texts())
        // steps.size - 1 clicks on Next reach the last step, whose button is Done.
        repeat(OnboardingTour.steps.size - 1) { screen.click("Next") }
        assertTrue("Invite friends" in screen.texts())
        screen.click("Done")
        assertFalse(OnboardingTour.tourVisible.value)
        assertTrue(done())
    }

    @Test
    fun aReelSwipeMovesOnlyTheSwipeStepOn() {
        OnboardingTour.tourVisible.value = true
        // At step 0, a swipe does not move the tour. advance moves it to the swipe step (1), the
        // first swipe moves it to 2, and the second swipe at step 2 has no effect.
        OnboardingTour.onAction(activity, TourAction.SWIPE)
        assertEquals(0, OnboardingTour.stepIndex.intValue)
        OnboardingTour.advance(activity)
        OnboardingTour.onAction(activity, TourAction.SWIPE)
        OnboardingTour.onAction(activity, TourAction.SWIPE)
        assertEquals(2, OnboardingTour.stepIndex.intValue)
    }

    @Test
    fun theCardStandsClearOfItsTarget() {
        // The creators tab sits at the bottom left, so the card must lie on screen and end above
        // the tab's top edge.
        OnboardingTour.stepIndex.intValue = OnboardingTour.steps.indexOfFirst { it.target == "creators" }
        OnboardingTour.tourVisible.value = true
        val tab = OnboardingTour.targetBounds["creators"]!!
        val next = screen.bounds("Next")
        assertTrue("$next above $tab", next.top >= 0f && next.bottom <= tab.top)
        // The tour is hidden and the screen idled before the step changes, so the card for the
        // gift step is laid out afresh.
        OnboardingTour.tourVisible.value = false
        screen.idle()
        // The gift icon sits at the top right, so the card must start below its bottom edge.
        OnboardingTour.stepIndex.intValue = OnboardingTour.steps.indexOfFirst { it.target == "gift" }
        OnboardingTour.tourVisible.value = true
        val gift = OnboardingTour.targetBounds["gift"]!!
        val nextBelow = screen.bounds("Next")
        assertTrue("$nextBelow below $gift", nextBelow.top >= gift.bottom)
    }
}
