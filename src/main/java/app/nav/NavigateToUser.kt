/*
 * Opens a user's profile from a click handler: my own uid goes to the "me" tab, anyone else to
 * user/{uid}.
 */
package app.nav

import androidx.navigation.NavHostController
import com.valnolia.app.data.UserProfile

fun navigateToUser(nav: NavHostController, uid: String, me: UserProfile?) {
    nav.navigate(if (uid == me?.uid) "me" else "user/$uid")
}
