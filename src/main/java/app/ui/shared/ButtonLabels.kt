/*
 * Button labels: the reel delete confirmation's label, a spinner while the delete runs
 * (ScreenItemsLambda 11), and the username change button's label.
 */
package app.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ScreenItemsLambda
import app.ui.SponsorStatsContent

@Suppress("UNCHECKED_CAST")
@Composable
fun DeleteButtonLabel(busy: MutableState<Boolean>) = ScreenItemsLambda(busy as MutableState<Any?>, 11)(null)

/** "Change to @name": SponsorStatsContent's label 2. */
@Composable
fun ChangeUsernameLabel(name: String) = SponsorStatsContent(name, 2).Content()
