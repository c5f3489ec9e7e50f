/*
 * A comment row's actions under the names commentRow gives them: ReplyAction answers the comment
 * (WalletClickAction 4), OpenProfileAction closes the sheet and opens its author's profile
 * (WalletActionRunner 4), and ToggleLikeAction flips my like at once, with its count, and sends it
 * (StateActionRunner kind 3; SetCommentLikeJob undoes both when that fails).
 */
package app.ui.actions

typealias ReplyAction = app.wallet.WalletClickAction

typealias OpenProfileAction = app.wallet.WalletActionRunner

typealias ToggleLikeAction = app.wallet.StateActionRunner
