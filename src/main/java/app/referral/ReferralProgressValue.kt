/*
 * The progress bar value of an invited friend's referral row: the two goals that pay the invite
 * (3 reels posted, 5 reels watched), each capped at its target, averaged into 0..1.
 */
package app.referral

import com.valnolia.app.data.ReferralProgress

class ReferralProgressValue(private val progress: ReferralProgress) : () -> Float {
    override fun invoke(): Float = (minOf(progress.reels, 3L) / 3f + minOf(progress.watched, 5L) / 5f) / 2f
}
