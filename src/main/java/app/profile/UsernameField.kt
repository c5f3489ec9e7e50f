/*
 * The label and prefix slots of the username field.
 */
package app.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val UsernameFieldLabel: @Composable () -> Unit = { Text("Username") }
val UsernameFieldPrefix: @Composable () -> Unit = { Text("@") }
