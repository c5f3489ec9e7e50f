/*
 * The tap on a chat message: ActionCallback kind 3 opens the reel the message shares.
 */
package app.ui.common

internal typealias NavigateAction = app.ui.ActionCallback
