/*
 * Holds the data for one tour card; OnboardingTour keeps these in order, and the overlay reads
 * each one's target and the action that moves it on.
 */
package app.onboarding

/**
 * One card of the onboarding tour. [target] is the key of the UI element
 * to spotlight (null for none); [action] is what the user has to do to
 * move on, [TourAction.NONE] for a plain "Next" card.
 */
data class TourStep(
    val target: String?,
    val emoji: String,
    val title: String,
    val body: String,
    val action: TourAction = TourAction.NONE,
) {
    /**
     * Prints every field, like the generated toString but with Step as the prefix.
     */
    override fun toString(): String =
        "Step(target=$target, emoji=$emoji, title=$title, body=$body, action=$action)"
}
