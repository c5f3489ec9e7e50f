/*
 * The tour's gesture under the name the feed and the swipe hint use: StepAction is TourAction.
 */
package app.onboarding

typealias StepAction = TourAction
