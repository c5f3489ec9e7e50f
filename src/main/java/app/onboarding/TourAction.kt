/*
 * The gesture a tour step waits for before it moves on; NONE for a plain "Next" card.
 */
package app.onboarding

enum class TourAction { NONE, SWIPE, DOUBLE_TAP }
