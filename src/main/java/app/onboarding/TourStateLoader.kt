/*
 * Reads the "done" flag that advance and the skip handler write; if it is unset, waits and then
 * shows the tour from the first step.
 */
package app.onboarding

import android.content.Context
import kotlinx.coroutines.delay

/**
 * Shows the tour 1.5 s after start unless it was finished or skipped
 * before on this install.
 */
class TourStateLoader(private val context: Context) {
    suspend fun load() {
        val prefs = context.getSharedPreferences("tour", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("done", false)) {
            delay(1500)
            // Reset first, because the singleton keeps whatever index it last held.
            OnboardingTour.stepIndex.intValue = 0
            OnboardingTour.tourVisible.value = true
        }
    }
}
