/*
 * The names the tour card and the reel pager use for the tour's state and actions, joined to the
 * ones OnboardingTour and its click handlers hold: StepAction is TourAction, currentStep is
 * stepIndex, and the card's Skip, Back and Next are the skip handler, the step-back task and
 * advance.
 */
package app.onboarding

import android.content.Context

typealias StepAction = TourAction

val OnboardingTour.currentStep get() = stepIndex

object OnboardingState {
    fun skip(context: Context) = TourClickHandler(context, 0)()

    fun back() {
        TourRuntimeTasks(0)()
    }

    fun advance(context: Context) = OnboardingTour.advance(context)
}
