/*
 * The own profile's "Share profile" click: the same share of the profile's invite link that
 * another user's profile offers (WalletClickAction's share branch), for the profile's own uid.
 */
package app.share

import android.content.Context
import app.wallet.WalletClickAction
import com.valnolia.app.data.UserProfile

class ShareOwnProfileAction(private val context: Context, private val profile: UserProfile, private val kind: Int) : () -> Unit {
    override fun invoke() = WalletClickAction(context, profile, profile.uid).invoke()
}
