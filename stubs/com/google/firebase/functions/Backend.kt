/*
 * Stand-in for the app's backend, whose callable Cloud Functions cannot be had: each callable the
 * app names runs here, in-process and one at a time, on the Firestore stand-in's documents, as its
 * callers and the documents they read back imply. The caller is the Auth stand-in's current user.
 * A refused call throws FirebaseFunctionsException with a fitting code, so the caller's Task fails.
 * Login codes are random and written to the log, never fixed. No store or checkout can be reached,
 * so orders and subscriptions are made but never paid, and every payment verification answers
 * unpaid. Money as the app states it: 1 credit = ₹1 = 100 paise; creators keep 60% of showers and
 * sponsorships; an invite pays the inviter 5 credits once the friend has posted 3 reels and watched
 * 5 others; the badge costs 29 credits for 30 days; a username can change once in 30 days.
 * Transactions and withdrawals carry the user's uid and createdAt.
 * Signed upload URLs point at a local HTTP server that keeps the PUT files and serves them back.
 * As the backend's triggers do: a chat message written to Firestore updates its chat document
 * (members, last message, unread counts); a follow made or undone writes or deletes the followed
 * user's follower document and moves both users' followers/following counts; a like or a comment
 * made or deleted moves its reel's count; a new reel document gets hidden = false and score 0 when
 * it has none, and counts toward its author's reelsCount and an invite's goal.
 */
package com.google.firebase.functions

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.firestore
import com.google.firebase.functions.FirebaseFunctionsException.Code
import com.sun.net.httpserver.HttpServer
import com.valnolia.app.data.AD_BRAND_MAX
import com.valnolia.app.data.AD_TEXT_MAX
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

internal object Backend {
    private const val TAG = "Backend"
    private const val DAY_MS = 86_400_000L
    private const val BADGE_CREDITS = 29L
    private const val REFERRAL_CREDITS = 5L
    /** The checkout needs a merchant key; there is no merchant account, so nothing can be paid with it. */
    private const val CHECKOUT_KEY_ID = "rzp_test_inprocess"
    /** Credits per gift and per shower tier. */
    private val PRICES = mapOf(
        "rose" to 1L, "heart" to 5L, "fire" to 10L, "crown" to 50L, "rocket" to 100L, "diamond" to 500L,
        "s10" to 10L, "s50" to 50L, "s100" to 100L, "s500" to 500L, "s1000" to 1000L,
    )

    private val db get() = Firebase.firestore
    private val auth get() = FirebaseAuth.getInstance()
    private val random = SecureRandom()
    /** phone number -> login code sent and not used yet */
    private val loginCodes = HashMap<String, String>()
    /** reel id -> whether its uploaded thumbnail is a custom cover */
    private val customCovers = HashMap<String, Boolean>()

    private val callables: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "sendLoginOtp" to ::sendLoginOtp, "verifyLoginOtp" to ::verifyLoginOtp,
        "completeProfile" to ::completeProfile, "changeUsername" to ::changeUsername,
        "checkDuplicate" to ::checkDuplicate, "getReelUploadUrls" to ::getReelUploadUrls,
        "finishReelUpload" to ::finishReelUpload, "deleteMyReel" to ::deleteMyReel,
        "deleteMyAccount" to ::deleteMyAccount, "sendGift" to ::sendGift, "markWatched" to ::markWatched,
        "trackAd" to ::trackAd, "reportPlayStats" to ::reportPlayStats,
        "createRechargeOrder" to ::createRechargeOrder, "verifyRecharge" to ::verifyRecharge,
        "verifyPlayPurchase" to ::verifyPlayPurchase, "createBadgeSubscription" to ::createBadgeSubscription,
        "verifyBadgePayment" to ::verifyBadgePayment, "buyBadgeWithCredits" to ::buyBadgeWithCredits,
        "requestSponsorship" to ::requestSponsorship, "respondSponsorship" to ::respondSponsorship,
        "setSponsorLinks" to ::setSponsorLinks, "setChatUnlock" to ::setChatUnlock,
        "requestWithdrawal" to ::requestWithdrawal, "claimReferral" to ::claimReferral,
    )

    @Synchronized
    fun call(name: String, data: Any?): Any? {
        val callable = callables[name] ?: refuse(Code.NOT_FOUND, "No function named $name.")
        @Suppress("UNCHECKED_CAST")
        return callable(data as? Map<String, Any?> ?: emptyMap())
    }

    // ---- sign-in ----
    private fun sendLoginOtp(data: Map<String, Any?>): Map<String, Any?> {
        val phone = phoneNumber(data)
        val code = "%06d".format(random.nextInt(1_000_000))
        loginCodes[phone] = code
        Log.i(TAG, "Login code for $phone: $code")
        return emptyMap()
    }

    /** Checks the code sent to the phone and answers a one-use sign-in token for its account. */
    private fun verifyLoginOtp(data: Map<String, Any?>): Map<String, Any?> {
        val phone = phoneNumber(data)
        val code = loginCodes[phone] ?: refuse(Code.FAILED_PRECONDITION, "Request a code first.")
        if (data.text("otp") != code) refuse(Code.INVALID_ARGUMENT, "Wrong code. Please check and try again.")
        loginCodes.remove(phone)
        return mapOf("token" to auth.createCustomToken(auth.userForPhone(phone)))
    }

    /** A 10-digit Indian mobile number as +91…, or a number already in +<country> form. */
    private fun phoneNumber(data: Map<String, Any?>): String {
        val raw = data.text("phone").replace(" ", "")
        if (Regex("^[6-9][0-9]{9}$").matches(raw)) return "+91$raw"
        if (Regex("^\\+[1-9][0-9]{7,14}$").matches(raw)) return raw
        refuse(Code.INVALID_ARGUMENT, "Enter a valid 10-digit mobile number.")
    }

    // ---- profile ----
    private fun completeProfile(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val name = data.text("name").take(40)
        val user = get("users/$uid")
        val username = freeUsername(data.text("username"), uid)
        claimUsername(uid, user.getString("username"), username)
        if (user.exists()) {
            update("users/$uid", mapOf("name" to name, "username" to username))
        } else {
            set("users/$uid", mapOf(
                "name" to name, "username" to username, "walletCredits" to 0, "earningsPaise" to 0,
                "followers" to 0, "following" to 0, "reelsCount" to 0, "referrals" to 0, "createdAt" to Timestamp.now(),
            ))
            // A new profile gets the referral code its invite screen shows.
            set("users/$uid/referral/me", mapOf("code" to (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")))
        }
        return emptyMap()
    }

    private fun changeUsername(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val user = user(uid)
        val last = user.getTimestamp("usernameChangedAt")
        if (last != null && last.toDate().time + 30 * DAY_MS > System.currentTimeMillis()) {
            refuse(Code.FAILED_PRECONDITION, "You can change your username once every 30 days.")
        }
        val username = freeUsername(data.text("username"), uid)
        if (username == user.getString("username")) refuse(Code.INVALID_ARGUMENT, "That is already your username.")
        claimUsername(uid, user.getString("username"), username)
        update("users/$uid", mapOf("username" to username, "usernameChangedAt" to Timestamp.now()))
        return emptyMap()
    }

    /** The lowercase name, if it is well formed and nobody else holds it. */
    private fun freeUsername(raw: String, uid: String): String {
        val name = raw.lowercase()
        if (!Regex("^[a-z0-9_.]{3,24}$").matches(name) || name.first() in "._" || name.last() in "._" || ".." in name) {
            refuse(Code.INVALID_ARGUMENT, "Usernames are 3-24 letters, numbers, _ or . and can't start or end with . or _")
        }
        val holder = get("usernames/$name").getString("uid")
        if (holder != null && holder != uid) refuse(Code.ALREADY_EXISTS, "@$name is taken.")
        return name
    }

    private fun claimUsername(uid: String, old: String?, new: String) {
        if (old != null && old != new) delete("usernames/$old")
        set("usernames/$new", mapOf("uid" to uid))
    }

    private fun setSponsorLinks(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        if (!verified(user(uid))) refuse(Code.PERMISSION_DENIED, "Get verified to add sponsor links.")
        val links = (data["links"] as? List<*>).orEmpty().map { it as? Map<*, *> ?: refuse(Code.INVALID_ARGUMENT, "Bad link.") }
            .map { mapOf("title" to (it["title"] as? String).orEmpty().trim(), "url" to (it["url"] as? String).orEmpty().trim()) }
        if (links.size > 5) refuse(Code.INVALID_ARGUMENT, "Up to 5 sponsor links.")
        if (links.any { !it["url"]!!.startsWith("https://") }) refuse(Code.INVALID_ARGUMENT, "Links must start with https://")
        update("users/$uid", mapOf("sponsorLinks" to links))
        return emptyMap()
    }

    /** Lets only supporters who gave at least [min] credits start a chat. */
    private fun setChatUnlock(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        if (data["adult"] != true) refuse(Code.FAILED_PRECONDITION, "You must be 18 or older to set a chat price.")
        val min = data.number("min")
        if (min < 1) refuse(Code.INVALID_ARGUMENT, "Choose how many credits unlock a chat.")
        user(uid)
        update("users/$uid", mapOf("dmPrivacy" to "supporters", "dmShowerMin" to min))
        return emptyMap()
    }

    private fun deleteMyAccount(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        if (data["confirm"] != "DELETE") refuse(Code.INVALID_ARGUMENT, "Type DELETE to confirm.")
        db.collection("reels").whereEqualTo("uid", uid).get().result.documents.forEach { removeReel(it.id) }
        get("users/$uid").getString("username")?.let { delete("usernames/$it") }
        for (sub in listOf("following", "blocked", "supporters", "referrals", "referral")) deleteAll("users/$uid/$sub")
        delete("users/$uid")
        auth.deleteUser(uid)
        return emptyMap()
    }

    // ---- reels ----
    /** Whether a reel of about the same length has most of the same frame hashes. */
    private fun checkDuplicate(data: Map<String, Any?>): Map<String, Any?> {
        me()
        val seconds = data.number("durSec")
        val hashes = (data["hashes"] as? List<*>)?.filterIsInstance<String>() ?: refuse(Code.INVALID_ARGUMENT, "Missing hashes.")
        val dup = db.collection("reels").get().result.documents.any { reel ->
            val theirs = (reel["phash"] as? List<*>)?.filterIsInstance<String>() ?: return@any false
            abs((reel.getLong("durationMs") ?: 0L) / 1000.0 - seconds) <= 1.0 &&
                hashes.zip(theirs).count { (a, b) -> near(a, b) } * 3 >= minOf(hashes.size, theirs.size) * 2
        }
        return mapOf("dup" to dup)
    }

    /** Two 64-bit hex frame hashes differing in at most 10 bits. */
    private fun near(a: String, b: String) = runCatching {
        java.lang.Long.bitCount(java.lang.Long.parseUnsignedLong(a, 16) xor java.lang.Long.parseUnsignedLong(b, 16)) <= 10
    }.getOrDefault(a == b)

    private fun getReelUploadUrls(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val reelId = data.text("reelId")
        if (!Regex("^[A-Za-z0-9]{1,40}$").matches(reelId)) refuse(Code.INVALID_ARGUMENT, "Bad reel id.")
        val posted = get("reels/$reelId")
        if (posted.exists() && posted.getString("uid") != uid) refuse(Code.PERMISSION_DENIED, "This reel isn't yours.")
        if (data.number("videoBytes") <= 0) refuse(Code.INVALID_ARGUMENT, "The video is empty.")
        customCovers[reelId] = data["customCover"] == true
        val base = "${bucket.url}/reels/$uid/$reelId"
        val thumb = if ((data["thumbBytes"] as? Number)?.toLong() ?: 0L > 0) mapOf("thumbUrl" to "${base}_thumb.jpg") else emptyMap()
        return mapOf("videoUrl" to "$base.mp4") + thumb
    }

    /** Makes the reel document once the video the caller PUT has arrived. */
    private fun finishReelUpload(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val reelId = data.text("reelId")
        if (get("reels/$reelId").exists()) refuse(Code.ALREADY_EXISTS, "This reel is already posted.")
        val path = "reels/$uid/$reelId"
        if (!File(bucket.dir, "$path.mp4").isFile) refuse(Code.FAILED_PRECONDITION, "The video has not been uploaded.")
        val thumb = File(bucket.dir, "${path}_thumb.jpg").isFile
        val user = user(uid)
        val phash = (data["phash"] as? List<*>)?.filterIsInstance<String>().orEmpty()
        set("reels/$reelId", mapOf(
            "uid" to uid, "authorName" to user.getString("name"), "authorUsername" to user.getString("username"),
            "authorPhoto" to user.getString("photoUrl"), "authorVerified" to verified(user),
            "videoUrl" to "${bucket.url}/$path.mp4", "thumbUrl" to if (thumb) "${bucket.url}/${path}_thumb.jpg" else null,
            "customThumb" to (thumb && customCovers.remove(reelId) == true),
            "caption" to (data["caption"] as? String).orEmpty().take(300), "createdAt" to Timestamp.now(),
            "likes" to 0, "comments" to 0, "shares" to 0, "views" to 0, "giftCredits" to 0, "topGifter" to null,
            "durationMs" to data.number("durationMs"), "sponsor" to user["activeSponsorship"],
        ) + if (phash.size >= 3) mapOf("phash" to phash) else emptyMap())
        return emptyMap()
    }

    /** Removes the caller's reel with its likes, comments and gifters; showers received stay earned. */
    private fun deleteMyReel(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val reel = get("reels/${data.text("reelId")}")
        if (!reel.exists()) refuse(Code.NOT_FOUND, "This reel no longer exists.")
        if (reel.getString("uid") != uid) refuse(Code.PERMISSION_DENIED, "You can only delete your own reels.")
        removeReel(reel.id)
        update("users/$uid", mapOf("reelsCount" to FieldValue.increment(-1)))
        return emptyMap()
    }

    private fun removeReel(id: String) {
        db.collection("reels/$id/comments").get().result.documents.forEach { deleteAll("reels/$id/comments/${it.id}/clikes") }
        for (sub in listOf("likes", "comments", "gifters")) deleteAll("reels/$id/$sub")
        delete("reels/$id")
    }

    /** Counts a reel watched by a referred friend toward the invite reward, once per reel. */
    private fun markWatched(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val reel = get("reels/${data.text("reelId")}")
        val user = user(uid)
        if (!reel.exists() || reel.getString("uid") == uid) return emptyMap()
        if (user.getString("referredBy") == null || user.getBoolean("referralRewarded") == true) return emptyMap()
        if (get("referrals/$uid/watched/${reel.id}").exists()) return emptyMap()
        set("referrals/$uid/watched/${reel.id}", mapOf("at" to Timestamp.now()))
        referralStep(uid, true)
        return emptyMap()
    }

    /** Sums playback samples per network and CDN, the way the app batches them. */
    private fun reportPlayStats(data: Map<String, Any?>): Map<String, Any?> {
        me()
        for (sample in (data["samples"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()) {
            bump("playStats/${sample["net"]}_${sample["cdn"]}", "plays" to 1L, "startMs" to ((sample["startMs"] as? Number)?.toLong() ?: 0L),
                "rebuffers" to ((sample["rebuffers"] as? Number)?.toLong() ?: 0L), "failed" to if (sample["failed"] == true) 1L else 0L)
        }
        return emptyMap()
    }

    // ---- showers ----
    private fun sendGift(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val giftId = data.text("giftId")
        val price = PRICES[giftId] ?: refuse(Code.INVALID_ARGUMENT, "Unknown gift.")
        val qty = data.number("qty")
        if (qty < 1) refuse(Code.INVALID_ARGUMENT, "Send at least one.")
        val reel = get("reels/${data.text("reelId")}")
        if (!reel.exists()) refuse(Code.NOT_FOUND, "This reel no longer exists.")
        val creator = reel.getString("uid")!!
        if (creator == uid) refuse(Code.FAILED_PRECONDITION, "You can't shower your own reel.")
        val credits = price * qty
        val me = user(uid)
        spend(uid, credits, "gift_sent", mapOf("giftId" to giftId, "reelId" to reel.id))
        update("users/$uid", mapOf("giftedCredits" to FieldValue.increment(credits)))
        earn(creator, credits * 60, "gift_received", credits, mapOf("giftId" to giftId, "reelId" to reel.id))
        val profile = mapOf("name" to me.getString("name"), "username" to me.getString("username"), "photoUrl" to me.getString("photoUrl"))
        bump("reels/${reel.id}/gifters/$uid", "credits" to credits)
        update("reels/${reel.id}/gifters/$uid", profile)
        bump("users/$creator/supporters/$uid", "credits" to credits)
        val total = get("reels/${reel.id}/gifters/$uid").getLong("credits") ?: credits
        val top = reel["topGifter"] as? Map<*, *>
        val isTop = top == null || top["uid"] == uid || total > ((top["credits"] as? Number)?.toLong() ?: 0L)
        update("reels/${reel.id}", mapOf("giftCredits" to FieldValue.increment(credits)) +
            if (isTop) mapOf("topGifter" to profile + mapOf("uid" to uid, "credits" to total)) else emptyMap())
        return mapOf("topGifter" to isTop)
    }

    // ---- payments ----
    private fun createRechargeOrder(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val credits = data.number("credits")
        if (credits < 1) refuse(Code.INVALID_ARGUMENT, "Choose how many credits to buy.")
        val orderId = add("orders", mapOf(
            "uid" to uid, "credits" to credits, "amountPaise" to credits * 100, "status" to "created",
            "externalTransactionToken" to data["externalTransactionToken"], "createdAt" to Timestamp.now(),
        ))
        return mapOf("orderId" to orderId, "amountPaise" to credits * 100, "keyId" to CHECKOUT_KEY_ID)
    }

    private fun verifyRecharge(data: Map<String, Any?>): Map<String, Any?> {
        val order = get("orders/${data.text("orderId")}")
        if (!order.exists() || order.getString("uid") != me()) refuse(Code.NOT_FOUND, "Order not found.")
        unpaid()
    }

    private fun verifyPlayPurchase(data: Map<String, Any?>): Map<String, Any?> {
        me()
        data.text("productId")
        data.text("purchaseToken")
        unpaid()
    }

    private fun createBadgeSubscription(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        user(uid)
        val subscriptionId = add("subscriptions", mapOf(
            "uid" to uid, "plan" to "verified_monthly", "status" to "created",
            "externalTransactionToken" to data["externalTransactionToken"], "createdAt" to Timestamp.now(),
        ))
        return mapOf("subscriptionId" to subscriptionId, "keyId" to CHECKOUT_KEY_ID)
    }

    private fun verifyBadgePayment(data: Map<String, Any?>): Map<String, Any?> {
        val sub = get("subscriptions/${data.text("subscriptionId")}")
        if (!sub.exists() || sub.getString("uid") != me()) refuse(Code.NOT_FOUND, "Subscription not found.")
        unpaid()
    }

    /** No payment provider answers here, so no payment is ever found paid. */
    private fun unpaid(): Nothing = refuse(Code.FAILED_PRECONDITION, "Payment not received.")

    /** 30 more days of the badge, from now or from the end of the current ones. */
    private fun buyBadgeWithCredits(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val until = user(uid).getTimestamp("verifiedUntil")?.toDate()?.time ?: 0L
        spend(uid, BADGE_CREDITS, "badge")
        val newUntil = Timestamp(Date(maxOf(until, System.currentTimeMillis()) + 30 * DAY_MS))
        update("users/$uid", mapOf("verifiedUntil" to newUntil))
        return emptyMap()
    }

    // ---- sponsorships ----
    /** Holds the sponsor's credits in escrow and asks the creator; warmup=true only wakes the function. */
    private fun requestSponsorship(data: Map<String, Any?>): Map<String, Any?> {
        if (data["warmup"] == true) return emptyMap()
        val uid = me()
        val creatorUid = data.text("creatorUid")
        if (creatorUid == uid) refuse(Code.INVALID_ARGUMENT, "You can't sponsor yourself.")
        val creator = get("users/$creatorUid")
        if (!creator.exists() || creator.getBoolean("adSpace.enabled") != true || !verified(creator)) {
            refuse(Code.FAILED_PRECONDITION, "This creator isn't taking sponsors right now.")
        }
        val days = data.number("days")
        if (days !in 1..90) refuse(Code.INVALID_ARGUMENT, "Choose 1 to 90 days.")
        val brandName = data.text("brandName")
        val text = data.text("text")
        val link = data.text("link")
        if (brandName.length > AD_BRAND_MAX || text.length > AD_TEXT_MAX) refuse(Code.INVALID_ARGUMENT, "Brand up to 24 and ad text up to 70 characters.")
        if (!link.startsWith("https://")) refuse(Code.INVALID_ARGUMENT, "The link must start with https://")
        val total = (creator.getLong("adSpace.creditsPerDay") ?: 100L) * days
        val sponsor = user(uid)
        val ref = db.collection("sponsorships").document()
        spend(uid, total, "sponsorship_escrow", mapOf("sponsorshipId" to ref.id))
        ref.set(mapOf(
            "sponsorUid" to uid, "sponsorName" to sponsor.getString("name"),
            "creatorUid" to creatorUid, "creatorName" to creator.getString("name"), "brandName" to brandName,
            "text" to text, "link" to link, "logoUrl" to (data["logoUrl"] as? String).orEmpty(), "days" to days,
            "totalCredits" to total, "status" to "pending", "impressions" to 0, "clicks" to 0, "reach" to 0,
            "uniqueClicks" to 0, "createdAt" to Timestamp.now(),
        )).result
        return mapOf("sponsorshipId" to ref.id)
    }

    /** Accepting starts the ad on all the creator's reels and pays the creator; declining refunds. */
    private fun respondSponsorship(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val request = get("sponsorships/${data.text("sponsorshipId")}")
        if (!request.exists()) refuse(Code.NOT_FOUND, "Request not found.")
        if (request.getString("creatorUid") != uid) refuse(Code.PERMISSION_DENIED, "This request isn't yours to answer.")
        if (request.getString("status") != "pending") refuse(Code.FAILED_PRECONDITION, "This request was already answered.")
        val total = request.getLong("totalCredits") ?: 0L
        if (data["accept"] != true) {
            update("sponsorships/${request.id}", mapOf("status" to "declined"))
            val sponsor = request.getString("sponsorUid")!!
            update("users/$sponsor", mapOf("walletCredits" to FieldValue.increment(total)))
            transaction(sponsor, "sponsorship_refund", total, mapOf("sponsorshipId" to request.id))
            return emptyMap()
        }
        val active = user(uid)["activeSponsorship"] as? Map<*, *>
        if ((active?.get("endsAt") as? Timestamp)?.let { it.toDate().time > System.currentTimeMillis() } == true) {
            refuse(Code.FAILED_PRECONDITION, "You already have an active sponsor.")
        }
        val endsAt = Timestamp(Date(System.currentTimeMillis() + (request.getLong("days") ?: 0L) * DAY_MS))
        update("sponsorships/${request.id}", mapOf("status" to "active", "startAt" to Timestamp.now(), "endsAt" to endsAt))
        val ad = mapOf("id" to request.id, "brandName" to request.getString("brandName"), "text" to request.getString("text"),
            "link" to request.getString("link"), "logoUrl" to request.getString("logoUrl"), "endsAt" to endsAt)
        update("users/$uid", mapOf("activeSponsorship" to ad))
        db.collection("reels").whereEqualTo("uid", uid).get().result.documents.forEach { update("reels/${it.id}", mapOf("sponsor" to ad)) }
        earn(uid, total * 60, "sponsorship_earned", total, mapOf("sponsorshipId" to request.id))
        return emptyMap()
    }

    /** Counts an impression or click on the sponsorship, its reel and its day, and the people reached. */
    private fun trackAd(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val id = data.text("sponsorshipId")
        val reelId = data.text("reelId")
        val click = when (data["event"]) { "click" -> true; "impression" -> false; else -> refuse(Code.INVALID_ARGUMENT, "Unknown event.") }
        if (get("sponsorships/$id").getString("status") != "active") refuse(Code.FAILED_PRECONDITION, "This ad isn't running.")
        val counter = if (click) "clicks" else "impressions"
        val seen = get("sponsorships/$id/people/$uid")
        val first = if (click) seen.getBoolean("clicked") != true else !seen.exists()
        if (first) set("sponsorships/$id/people/$uid", mapOf("clicked" to (click || seen.getBoolean("clicked") == true)))
        update("sponsorships/$id", mapOf(counter to FieldValue.increment(1)) +
            if (first) mapOf((if (click) "uniqueClicks" else "reach") to FieldValue.increment(1)) else emptyMap())
        bump("sponsorships/$id/reels/$reelId", counter to 1L)
        bump("sponsorships/$id/daily/${SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())}", counter to 1L)
        return emptyMap()
    }

    // ---- earnings ----
    private fun requestWithdrawal(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val amount = data.number("amountPaise")
        val upiId = data.text("upiId")
        if (!Regex("^[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}$").matches(upiId)) refuse(Code.INVALID_ARGUMENT, "Enter a valid UPI ID.")
        if (amount < 100) refuse(Code.INVALID_ARGUMENT, "Enter an amount.")
        val have = user(uid).getLong("earningsPaise") ?: 0L
        if (amount > have) refuse(Code.FAILED_PRECONDITION, "You can withdraw up to ₹${have / 100}.")
        update("users/$uid", mapOf("earningsPaise" to FieldValue.increment(-amount)))
        val withdrawalId = add("withdrawals", mapOf(
            "uid" to uid, "amountPaise" to amount, "upiId" to upiId, "status" to "pending", "createdAt" to Timestamp.now(),
        ))
        transaction(uid, "withdrawal_requested", 0L, mapOf("withdrawalId" to withdrawalId, "amountPaise" to amount))
        return mapOf("withdrawalId" to withdrawalId)
    }

    // ---- referrals ----
    private fun claimReferral(data: Map<String, Any?>): Map<String, Any?> {
        val uid = me()
        val inviter = data.text("inviterUid")
        if (inviter == uid) refuse(Code.INVALID_ARGUMENT, "You can't use your own invite.")
        if (!get("users/$inviter").exists()) refuse(Code.NOT_FOUND, "This invite is not valid.")
        val me = user(uid)
        if (me.getString("referredBy") != null) refuse(Code.ALREADY_EXISTS, "You have already used an invite.")
        val now = Timestamp.now()
        update("users/$uid", mapOf("referredBy" to inviter, "referralRewarded" to false))
        set("referrals/$uid", mapOf(
            "inviter" to inviter, "friendName" to me.getString("name"), "friendUsername" to me.getString("username"),
            "friendPhoto" to me.getString("photoUrl"), "reels" to 0, "watched" to 0,
            "rewarded" to false, "createdAt" to now,
        ))
        set("users/$inviter/referrals/$uid", mapOf("status" to "pending", "credits" to 0, "at" to now))
        update("users/$inviter", mapOf("referrals" to FieldValue.increment(1)))
        referralStep(uid, false)
        return emptyMap()
    }

    /** Updates the friend's reels and watched counts and pays the inviter once both goals are met. */
    private fun referralStep(uid: String, watchedOne: Boolean) {
        val referral = get("referrals/$uid")
        if (!referral.exists() || referral.getBoolean("rewarded") == true) return
        val reels = db.collection("reels").whereEqualTo("uid", uid).get().result.documents.size.toLong()
        val watched = (referral.getLong("watched") ?: 0L) + if (watchedOne) 1 else 0
        update("referrals/$uid", mapOf("reels" to reels, "watched" to watched))
        if (reels < 3 || watched < 5) return
        val inviter = referral.getString("inviter")!!
        update("referrals/$uid", mapOf("rewarded" to true))
        update("users/$uid", mapOf("referralRewarded" to true))
        update("users/$inviter/referrals/$uid", mapOf("status" to "rewarded", "credits" to REFERRAL_CREDITS))
        update("users/$inviter", mapOf("walletCredits" to FieldValue.increment(REFERRAL_CREDITS)))
        transaction(inviter, "referral_bonus", REFERRAL_CREDITS, mapOf("friendUid" to uid))
    }

    // ---- triggers ----
    /** What the backend does when a document is made: see the file's head. */
    internal fun created(path: String, fields: Map<String, Any?>) {
        val parts = path.split('/')
        when {
            parts.size == 4 && parts[0] == "chats" && parts[2] == "msgs" -> messageSent(parts[1], fields)
            parts.size == 2 && parts[0] == "reels" -> reelPosted(parts[1], fields)
        }
        counted(parts, 1)
    }

    /** What the backend does when a document is deleted: undoes a follow's, like's or comment's counts. */
    internal fun deleted(path: String) = counted(path.split('/'), -1)

    private fun counted(parts: List<String>, n: Long) {
        if (parts.size == 4 && parts[0] == "users" && parts[2] == "following") {
            val (me, uid) = parts[1] to parts[3]
            if (n > 0) set("users/$uid/followers/$me", mapOf("at" to Timestamp.now())) else delete("users/$uid/followers/$me")
            count("users/$uid", "followers", n)
            count("users/$me", "following", n)
        }
        if (parts.size == 4 && parts[0] == "reels" && (parts[2] == "likes" || parts[2] == "comments")) count("reels/${parts[1]}", parts[2], n)
    }

    /** A reel posted by either upload path: listed in For You, counted for its author. */
    private fun reelPosted(id: String, fields: Map<String, Any?>) {
        if ("hidden" !in fields) update("reels/$id", mapOf("hidden" to false, "score" to 0))
        val uid = fields["uid"] as? String ?: return
        count("users/$uid", "reelsCount", 1)
        referralStep(uid, false)
    }

    /**
     * The chat document the inbox lists and the thread reads (ids are the two uids joined by "_"):
     * both members and their name, username, photo and badge, the last message, the recipient's
     * unread count one up, and the sender marked as having sent.
     */
    private fun messageSent(chatId: String, msg: Map<String, Any?>) {
        val from = msg["from"] as? String ?: return
        val members = chatId.split('_')
        val to = members.firstOrNull { it != from } ?: from
        val info = members.associateWith { uid ->
            get("users/$uid").let { u ->
                mapOf("name" to u.getString("name"), "username" to u.getString("username"),
                    "photoUrl" to u.getString("photoUrl"), "verified" to verified(u))
            }
        }
        if (!get("chats/$chatId").exists()) set("chats/$chatId", emptyMap())
        update("chats/$chatId", mapOf(
            "members" to members, "info" to info, "lastText" to (msg["text"] as? String ?: ""),
            "lastFrom" to from, "lastAt" to msg["at"], "unread.$to" to FieldValue.increment(1), "sent.$from" to true,
        ))
    }

    // ---- helpers ----
    private fun refuse(code: Code, message: String): Nothing = throw FirebaseFunctionsException(message, code)

    private fun me(): String = auth.currentUser?.uid ?: refuse(Code.UNAUTHENTICATED, "Please sign in again.")

    private fun user(uid: String): DocumentSnapshot =
        get("users/$uid").takeIf { it.exists() } ?: refuse(Code.FAILED_PRECONDITION, "Finish setting up your profile first.")

    private fun verified(user: DocumentSnapshot) =
        (user.getTimestamp("verifiedUntil")?.toDate()?.time ?: 0L) > System.currentTimeMillis()

    private fun Map<String, Any?>.text(key: String): String =
        (this[key] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: refuse(Code.INVALID_ARGUMENT, "Missing $key.")

    private fun Map<String, Any?>.number(key: String): Long =
        (this[key] as? Number)?.toLong() ?: refuse(Code.INVALID_ARGUMENT, "Missing $key.")

    private fun get(path: String): DocumentSnapshot = db.document(path).get().result
    private fun set(path: String, fields: Map<String, Any?>) { db.document(path).set(fields).result }
    private fun update(path: String, fields: Map<String, Any?>) { db.document(path).update(fields).result }
    private fun delete(path: String) { db.document(path).delete().result }
    /** A new document with a generated id, written now; answers the id. */
    private fun add(collection: String, fields: Map<String, Any?>): String =
        db.collection(collection).document().also { it.set(fields).result }.id
    private fun deleteAll(collection: String) = db.collection(collection).get().result.documents.forEach { delete(it.reference.path) }

    /** Adds [n] to a counter of a document that exists (one deleted meanwhile is left alone). */
    private fun count(path: String, field: String, n: Long) {
        if (get(path).exists()) update(path, mapOf(field to FieldValue.increment(n)))
    }

    /** Adds to counters, making the document when it is missing. */
    private fun bump(path: String, vararg counters: Pair<String, Long>) {
        if (get(path).exists()) update(path, counters.associate { (f, n) -> f to FieldValue.increment(n) })
        else set(path, counters.toMap())
    }

    private fun transaction(uid: String, type: String, credits: Long, extra: Map<String, Any?> = emptyMap()) {
        add("transactions", mapOf("uid" to uid, "type" to type, "credits" to credits, "createdAt" to Timestamp.now()) + extra)
    }

    private fun spend(uid: String, credits: Long, type: String, extra: Map<String, Any?> = emptyMap()) {
        val have = user(uid).getLong("walletCredits") ?: 0L
        if (have < credits) refuse(Code.FAILED_PRECONDITION, "Not enough credits: $credits needed, you have $have. Recharge to continue.")
        update("users/$uid", mapOf("walletCredits" to FieldValue.increment(-credits)))
        transaction(uid, type, -credits, extra)
    }

    private fun earn(uid: String, paise: Long, type: String, credits: Long, extra: Map<String, Any?>) {
        update("users/$uid", mapOf("earningsPaise" to FieldValue.increment(paise)))
        transaction(uid, type, credits, extra + ("earnedPaise" to paise))
    }

    /** Where signed upload URLs point: a local HTTP server keeping PUT files and serving them on GET. */
    private val bucket by lazy { Bucket() }

    private class Bucket {
        val dir: File = Files.createTempDirectory("reel-bucket").toFile()
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val file = File(dir, ex.requestURI.path.trimStart('/'))
                when {
                    ".." in ex.requestURI.path -> ex.sendResponseHeaders(404, -1)
                    ex.requestMethod == "PUT" -> {
                        file.parentFile.mkdirs()
                        ex.requestBody.use { input -> file.outputStream().use { input.copyTo(it) } }
                        ex.sendResponseHeaders(200, -1)
                    }
                    ex.requestMethod == "GET" && file.isFile -> {
                        ex.sendResponseHeaders(200, file.length())
                        ex.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
                    }
                    else -> ex.sendResponseHeaders(404, -1)
                }
                ex.close()
            }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}"
    }
}
