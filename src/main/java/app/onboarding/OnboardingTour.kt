/*
 * Holds the tour's shared state in one singleton: the fixed step list, the current index, the
 * visibility flag and a map of spotlight bounds. TourStateLoader turns the tour on, gesture code
 * calls onAction, and buttons call advance. The overlay reads these Compose states, so it
 * recomposes when they change. Finishing the last step writes the same "done" flag in the "tour"
 * preferences that the loader checks, so the tour does not start again.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect

object OnboardingTour {

    /**
     * Cards with a null target spotlight nothing, and cards whose action is not NONE wait for that
     * gesture in onAction.
     */
    val steps = listOf(
        TourStep(null, "👋", "Welcome to Valnolia!",
            "Watch reels, shower your favourite creators with coins and become their top supporter. Here's a 30-second tour."),
        TourStep(null, "👆", "Swipe up for the next reel", "Try it now — swipe up on the video.", TourAction.SWIPE),
        TourStep(null, "❤️", "Double-tap to like", "Double-tap anywhere on the video to like it. Tap once to pause.", TourAction.DOUBLE_TAP),
        TourStep("gift", "🪙", "Shower creators", "Tap 🪙 to shower a reel with credits (1 credit = ₹1). Keep tapping for a combo! The biggest supporter gets their name shown on the reel as 👑 Top shower."),
        TourStep("whatsapp", "💬", "Share to WhatsApp", "One tap sends this reel to WhatsApp. The arrow above shares to Instagram, Facebook and more."),
        TourStep("upload", "🎬", "Post your own reel", "Tap + to upload. It posts in the background, so you can keep scrolling."),
        TourStep("wallet", "🪙", "Your wallet", "Recharge credits by UPI. Creators earn 60% of every shower and can withdraw to UPI from here."),
        TourStep("creators", "📣", "Get sponsored", "Brands hire creators here — their ad shows on all your reels. Turn on ad space in Edit profile to earn."),
        TourStep("me", "✔", "Get verified", "Your profile lives here. The ✔ badge (₹29/month) unlocks sponsor links in your bio and custom reel covers."),
        TourStep("invite", "🎉", "Invite friends", "Invite friends from WhatsApp or your contacts and get 🪙5 for each friend who joins. Enjoy Valnolia!"),
    )

    /** Bounds of the spotlight targets, keyed by [TourStep.target]. */
    val targetBounds = SnapshotStateMap<String, Rect>()

    /** Whether the tour is showing. */
    val tourVisible = mutableStateOf(false)

    /** Index of the current step in [steps]. */
    val stepIndex = mutableIntStateOf(0)

    /** Advances only when the current step asks for exactly this action. */
    fun onAction(context: Context, action: TourAction?) {
        // Gestures made while the tour is hidden are ignored, so callers can report every gesture
        // without checking visibility first.
        if (!tourVisible.value) return
        // A null action never matches, since every step's action is non-null; for example, a SWIPE
        // on index 1 moves to index 2, but a SWIPE on index 2 does nothing.
        if (steps[stepIndex.intValue].action == action) advance(context)
    }

    /**
     * Moves to the next step; after the last one, hides the tour and
     * remembers it as done.
     */
    fun advance(context: Context) {
        // With 10 steps maxIndex is 9, so indices 0 to 8 move up by one and a call at 9 closes the
        // tour instead.
        val maxIndex = steps.size - 1
        if (stepIndex.intValue < maxIndex) {
            stepIndex.intValue++
        } else {
            // The index stays on the last step, and TourStateLoader resets it to 0 before showing
            // the tour again.
            tourVisible.value = false
            context.getSharedPreferences("tour", Context.MODE_PRIVATE)
                .edit().putBoolean("done", true).apply()
        }
    }

}
