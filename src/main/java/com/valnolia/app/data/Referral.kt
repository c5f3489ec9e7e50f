/*
 * My referral codes and the rows of people I invited, as Repo.myReferralFlow and myReferralsFlow
 * read them from users/{uid}/referral/me and users/{uid}/referrals.
 */
package com.valnolia.app.data

import java.util.Date

/** My standing referral code, and a short-lived code while one is valid. */
data class Referral(val code: String, val code4h: Code4h?) {
    /** A code that stops working at [until]. */
    data class Code4h(val code: String, val until: Date)
}

/** One invited user: their uid, the referral's status, the credits it earned and when. */
data class ReferralRow(val uid: String, val status: String, val credits: Long, val at: Date?)
