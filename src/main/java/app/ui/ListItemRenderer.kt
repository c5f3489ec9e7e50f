/*
 * Profile set-up "Continue" is app.wallet.StateActionRunner's kind 1: marks the form as working,
 * clears its error, then runs CompleteProfile with the name and username.
 */
package app.ui

typealias ListItemRenderer = app.wallet.StateActionRunner
