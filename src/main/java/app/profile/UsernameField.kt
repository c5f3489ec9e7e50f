/*
 * The label and prefix slots of the username field: ProfileSlots' "Username" and "@".
 */
package app.profile

import app.ui.common.slot

val UsernameFieldLabel = slot(ProfileSlots.usernameLabel)
val UsernameFieldPrefix = slot(ProfileSlots.atSign)
