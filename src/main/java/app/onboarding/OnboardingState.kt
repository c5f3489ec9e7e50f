/*
 * The tour card's Skip, Back and Next, joined to what OnboardingTour and its click handlers hold:
 * the skip handler, the step-back task and advance.
 */
package app.onboarding

import android.content.Context

object OnboardingState {
    fun skip(context: Context) = TourClickHandler(context, 0)()

    fun back() {
        TourRuntimeTasks(0)()
    }

    fun advance(context: Context) = OnboardingTour.advance(context)
}
