/*
 * The rows of the "Your invites" list: UploadCallback's list branch (one TransactionRowContent
 * referral row per ReferralProgress, keyed by the friend's uid) as a LazyColumn content block.
 */
package app.invites

import androidx.compose.foundation.lazy.LazyListScope
import app.reel.UploadCallback

fun InviteListContent(referrals: List<*>, kind: Int): LazyListScope.() -> Unit = { UploadCallback(referrals, kind)(this) }
