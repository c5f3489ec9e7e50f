/*
 * The label and prefix slots of the username field: SettingKeys' "Username" and "@".
 */
package app.profile

import app.ui.common.slot

val UsernameFieldLabel = slot(SettingKeys.usernameLabel)
val UsernameFieldPrefix = slot(SettingKeys.atSign)
