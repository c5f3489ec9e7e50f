/*
 * Wraps Firebase Auth, Firestore, Storage and callable Cloud Functions behind one object that
 * screens use for profiles, reels, chats, gifts, payments, referrals and sponsorships. Live data
 * is exposed as callbackFlow streams: each one registers a Firestore snapshot listener and removes
 * it in awaitClose when the collector stops. One-shot reads and writes are suspend functions that
 * await the Firebase Task. Server-side operations go through the private call helper, which sends
 * a map to a named function and returns the reply map. Most document paths are built from myUid,
 * so nearly every member assumes a signed-in user. Paged feeds return a Page whose last snapshot
 * is passed back as the cursor for the next call.
 */
package com.valnolia.app.data

import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.firestore
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.functions
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.regex.Pattern

/** One-stop access to Firebase services + app-level operations. */
object Repo {
    /**
     * These are getters rather than stored vals, so every access fetches the Firebase instance at
     * call time and the object caches nothing.
     */
    internal val db get() = Firebase.firestore
    val auth get() = Firebase.auth
    private val storage get() = Firebase.storage
    /**
     * This is read from the current Auth user on every access, so it follows sign-in and sign-out
     * without any reset step.
     */
    val myUid: String? get() = auth.currentUser?.uid

    /** Reel files go to the Cdn.reelsBucket bucket when one is set; blank → the default bucket. */
    internal val reelStorage get() =
        Cdn.reelsBucket.takeUnless { it.isBlank() }
            ?.let { Firebase.storage("gs://$it") } ?: storage

    /**
     * Firestore generates a document id here without writing anything. The caller can then use the
     * same id for the storage paths and for the reel document in uploadReel.
     */
    fun newReelId(): String = db.collection("reels").document().id

    /**
     * Every callable is addressed in this one region, including the fire-and-forget calls in
     * trackAd and markWatched.
     */
    private val fn get() = Firebase.functions("asia-south1")

    /** Calls a callable function; a reply that isn't a map becomes an empty map. */
    private suspend fun call(name: String, data: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        // await suspends until the function replies and rethrows its failure. As a result, every
        // caller of call propagates backend errors unless it catches them itself.
        val res = fn.getHttpsCallable(name).call(data).await()
        // The cast cannot check key or value types because generics are erased at runtime. Only a
        // reply that is not a Map at all falls back to the empty map.
        @Suppress("UNCHECKED_CAST")
        return (res.data as? Map<String, Any?>) ?: emptyMap()
    }

    /**
     * The name is lowercased before it is sent, which matches the lowercase document ids that
     * usernameStatus looks up.
     */
    suspend fun changeUsername(newUsername: String) {
        call("changeUsername", mapOf("username" to newUsername.lowercase()))
    }

    /** Sets name and username on the backend. */
    suspend fun completeProfile(name: String, username: String) {
        // Unlike changeUsername, this sends the username exactly as given, without lowercasing it.
        call("completeProfile", mapOf("name" to name, "username" to username))
    }

    /**
     * Checks "" → null for a free username, else the reason it can't be used.
     */
    suspend fun usernameStatus(username: String): String? {
        // Every check after this line works on the lowercase form, so "Ravi_K" and "ravi_k" are
        // judged as the same name.
        val name = username.lowercase()
        // The whole string must be 3 to 24 characters drawn from a-z, 0-9, underscore and dot. For
        // example, "ab" fails on length and "ab-c" fails on the hyphen. The pattern is compiled
        // again on each call.
        if (!Pattern.compile("^[a-z0-9_.]{3,24}$").matcher(name).matches()) {
            return "3-24 letters, numbers, _ or ."
        }
        // name has at least 3 characters once the regex has passed, so first() and last()
        // cannot throw. "_abc" fails on its first character and "a..b" fails on the double dot.
        if ("._".contains(name.first()) || "._".contains(name.last()) || name.contains("..")) {
            return "Can't start/end with . or _"
        }
        // This reads the usernames document keyed by the lowercase name; its uid field records who
        // holds the name.
        val snap = db.collection("usernames").document(name).get().await()
        // A missing document means the name is free. A name held by the current user also counts
        // as free, so re-checking your own username returns null.
        return if (snap.exists() && snap.getString("uid") != myUid) "Taken" else null
    }

    /** True if the backend reports the fingerprint as a duplicate; needs at least 3 hashes. */
    suspend fun checkDuplicate(durSec: Int, hashes: List<String>): Boolean {
        // With fewer than 3 hashes the backend is never asked, and the result is "not a
        // duplicate".
        if (hashes.size < 3) return false
        // Only a Boolean true under "dup" counts. A missing key, a string "true" or any other
        // value gives false.
        return call("checkDuplicate", mapOf("durSec" to durSec, "hashes" to hashes))["dup"] == true
    }

    /**
     * The optional token is always sent under its key, as null when the caller omits it.
     */
    suspend fun createRechargeOrder(
        credits: Int,
        externalTransactionToken: String? = null,
    ): RzpOrder {
        val reply = call(
            "createRechargeOrder",
            mapOf(
                "credits" to credits,
                "externalTransactionToken" to externalTransactionToken,
            )
        )
        // The reply must carry orderId and keyId strings and a numeric amountPaise; a missing or
        // wrongly typed field makes a cast throw. Going through Number lets the amount arrive as
        // either an Int or a Long.
        return RzpOrder(reply["orderId"] as String, (reply["amountPaise"] as Number).toLong(), reply["keyId"] as String)
    }

    /**
     * Holds what a checkout needs: the order id, the amount in paise, and the key id returned by
     * the backend.
     */
    data class RzpOrder(val orderId: String, val amountPaise: Long, val keyId: String)

    /** Starts a badge subscription; returns (subscriptionId, keyId). */
    suspend fun createBadgeSubscription(externalTransactionToken: String? = null): Pair<String, String> {
        /**
         * Both fields are cast directly, so a reply lacking either string throws instead of
         * returning a partial pair.
         */
        val reply = call("createBadgeSubscription", mapOf("externalTransactionToken" to externalTransactionToken))
        return Pair(reply["subscriptionId"] as String, reply["keyId"] as String)
    }

    /**
     * The backend's reply map is returned untouched; the caller reads the outcome from it.
     */
    suspend fun verifyBadgePayment(subscriptionId: String, paymentId: String, signature: String): Map<String, Any?> =
        call(
            "verifyBadgePayment",
            mapOf("subscriptionId" to subscriptionId, "paymentId" to paymentId, "signature" to signature)
        )

    /**
     * No arguments are sent, because call defaults data to an empty map.
     */
    suspend fun buyBadgeWithCredits(): Map<String, Any?> = call("buyBadgeWithCredits")

    /** Requests a sponsored slot with a creator; returns the server's reply. */
    suspend fun requestSponsorship(
        creatorUid: String,
        days: Int,
        brandName: String,
        text: String,
        link: String,
        logoUrl: String,
    ): Map<String, Any?> =
        call(
            "requestSponsorship",
            mapOf(
                "creatorUid" to creatorUid,
                "days" to days,
                "brandName" to brandName,
                "text" to text,
                "link" to link,
                "logoUrl" to logoUrl,
            )
        )

    /**
     * The sponsor dialog's request: a logo picked on the device (a content Uri) is uploaded first so
     * the creator's viewers can load it. The backend prices the days itself; [total] is what the
     * dialog showed.
     */
    suspend fun createSponsorship(
        creatorUid: String, brand: String, text: String, link: String, logo: String, days: Int, total: Long,
    ): Map<String, Any?> {
        val logoUrl = if (logo.startsWith("content://")) uploadAdLogo(Uri.parse(logo)) else logo
        return requestSponsorship(creatorUid, days, brand, text, link, logoUrl)
    }

    /** Wakes the sponsorship function with a warm-up call. */
    suspend fun warmUpSponsorship() {
        // This uses the same function name as requestSponsorship; only the warmup flag tells it
        // apart. The reply is discarded, but errors still propagate.
        call("requestSponsorship", mapOf("warmup" to true))
    }

    /** Creator accepts/declines a pending request. */
    suspend fun respondSponsorship(sponsorshipId: String, accept: Boolean): Map<String, Any?> =
        call("respondSponsorship", mapOf("sponsorshipId" to sponsorshipId, "accept" to accept))

    /** Fire-and-forget impression/click counting via a callable. */
    fun trackAd(sponsorshipId: String, reelId: String, click: Boolean) {
        // The Task is started but never awaited. The caller does not suspend and never sees a
        // failure. The event is sent as either "click" or "impression".
        fn.getHttpsCallable("trackAd")
            .call(mapOf(
                "sponsorshipId" to sponsorshipId,
                "reelId" to reelId,
                "event" to if (click) "click" else "impression",
            ))
    }

    /**
     * Active SMS-otp provider from config/app.otpProvider: "msg91", otherwise "firebase".
     */
    suspend fun otpProvider(): String {
        // Any failure, whether offline or denied, becomes null through runCatching. That null then
        // selects the default provider.
        val provider = runCatching { db.document("config/app").get().await().getString("otpProvider") }.getOrNull()
        // Only the exact string "msg91" selects it. Null, another value or a different letter case
        // all give "firebase".
        return if (provider == "msg91") "msg91" else "firebase"
    }

    /** Asks the backend to send a login OTP to [phone]. */
    suspend fun sendLoginOtp(phone: String) {
        // The reply is ignored; an error from the backend propagates to the caller.
        call("sendLoginOtp", mapOf("phone" to phone))
    }

    /**
     * Phone login with the OTP. The backend verifies it and returns a
     * Firebase custom token — we sign in with it.
     */
    suspend fun verifyLoginOtp(phone: String, otp: String) {
        val res = call("verifyLoginOtp", mapOf("phone" to phone, "otp" to otp))
        // A reply without a string token is treated as a failed login, and the exception message
        // is meant for display.
        val token = res["token"] as? String
            ?: throw IllegalStateException("Login failed. Please try again.")
        // Signing in sets auth.currentUser, so myUid is non-null for every other member once this
        // returns.
        auth.signInWithCustomToken(token).await()
    }

    /** Verifies a Play Billing purchase server-side. */
    suspend fun verifyPlayPurchase(productId: String, purchaseToken: String): Map<String, Any?> =
        call("verifyPlayPurchase", mapOf("productId" to productId, "purchaseToken" to purchaseToken))

    /**
     * The order, payment and signature are sent for server-side checking, and the reply is
     * returned as is.
     */
    suspend fun verifyRecharge(orderId: String, paymentId: String, signature: String): Map<String, Any?> =
        call("verifyRecharge", mapOf("orderId" to orderId, "paymentId" to paymentId, "signature" to signature))

    /** How many credits I've supported this creator with. */
    fun mySupportTotalFlow(creatorUid: String): Flow<Long> = callbackFlow {
        // On your own profile no listener is attached at all.
        if (creatorUid == myUid) {
            // Long.MAX_VALUE makes any minimum-credit comparison done by the collector pass.
            trySend(Long.MAX_VALUE)   // own profile: no gate
            // awaitClose keeps the flow open with this single value until collection stops. The
            // return afterwards prevents the listener below from also being attached.
            awaitClose { }
            return@callbackFlow
        }
        // This listens to my supporter record under the creator. A missing document, or an error
        // that yields a null snapshot, emits 0.
        val reg = db.document("users/$creatorUid/supporters/$myUid").addSnapshotListener { d, _ ->
            trySend(d?.getLong("credits") ?: 0L)
        }
        // Removing the registration when the collector cancels detaches the Firestore listener.
        // Without it, the listener would keep running.
        awaitClose { reg.remove() }
    }

    /** Sends [qty] of a gift to a reel; returns the server's reply. */
    suspend fun sendGift(reelId: String, giftId: String, qty: Int): Map<String, Any?> =
        call("sendGift", mapOf("reelId" to reelId, "giftId" to giftId, "qty" to qty))

    /**
     * This forwards unchanged to sendGift, so it reaches the same "sendGift" backend function.
     */
    suspend fun sendShower(reelId: String, giftId: String, qty: Int): Map<String, Any?> =
        sendGift(reelId, giftId, qty)

    /** Fire-and-forget: tells the backend this reel was watched. */
    fun markWatched(reelId: String) {
        // It is not awaited, as with trackAd: the call is fired off and any error is lost.
        fn.getHttpsCallable("markWatched")
            .call(mapOf("reelId" to reelId))
    }

    /** Uploads playback stat samples. */
    suspend fun reportPlayStats(samples: List<Map<String, Any?>>) {
        // The samples are sent as a single list under one key, in the order given.
        call("reportPlayStats", mapOf("samples" to samples))
    }

    /**
     * The query returns my newest 50 documents by "createdAt". A listener error arrives as a null
     * snapshot and is skipped, so collectors keep the last list they received.
     */
    fun transactionsFlow(): Flow<List<Transaction>> = callbackFlow {
        val reg = db.collection("transactions").whereEqualTo("uid", myUid)
            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(50)
            .addSnapshotListener { s, _ ->
                if (s != null) trySend(s.documents.map { it.toTransaction() })
            }
        awaitClose { reg.remove() }
    }

    // ---- me ----
    fun userFlow(uid: String): Flow<UserProfile?> = callbackFlow {
        // This emits null when the document is missing or the listener reports an error, and a
        // parsed profile otherwise.
        val reg = db.collection("users").document(uid).addSnapshotListener { d, _ ->
            trySend(d?.takeIf { it.exists() }?.toUser())
        }
        awaitClose { reg.remove() }
    }

    /**
     * This is a one-shot read that returns null for a missing document instead of throwing.
     */
    suspend fun getUser(uid: String): UserProfile? =
        db.collection("users").document(uid).get().await().takeIf { it.exists() }?.toUser()

    suspend fun updateProfile(map: Map<String, Any?>) {
        // It requires a signed-in user, because myUid!! throws otherwise. Firestore's update fails
        // when the document does not exist, unlike set.
        db.collection("users").document(myUid!!).update(map).await()
    }

    /** Uploads a new avatar, stores its URL on my profile and returns it. */
    suspend fun uploadAvatar(uri: Uri): String {
        // The millisecond timestamp in the name means each upload writes a new object instead of
        // replacing the previous avatar.
        val ref = storage.reference.child("avatars/${myUid}/avatar_${System.currentTimeMillis()}.jpg")
        ref.putFile(uri).await()
        // The download URL can only be fetched after putFile has completed. The profile is written
        // only after that, so a failed upload leaves photoUrl unchanged.
        val url = ref.downloadUrl.await().toString()
        updateProfile(mapOf("photoUrl" to url))
        return url
    }

    // ---- reels ----
    suspend fun getReel(id: String): Reel? =
        db.collection("reels").document(id).get().await().takeIf { it.exists() }?.toReel()

    // ---- paging ----
    /** A page of reels plus the cursor for the next page. */
    data class Page(val reels: List<Reel>, val last: DocumentSnapshot?)

    /** For You feed (by score), paged. Pass the previous page's `last` to continue; null = first page. */
    suspend fun forYouPage(after: DocumentSnapshot?, limit: Long = 8): Page {
        // Only reels whose hidden field equals false are included, ordered by score from highest
        // to lowest. In Firestore, an equality filter combined with ordering on another field
        // needs a composite index.
        var query = db.collection("reels").whereEqualTo("hidden", false)
            .orderBy("score", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(limit)
        // startAfter resumes just past the previous page's last snapshot. With limit 8, the second
        // call returns results 9 to 16.
        if (after != null) query = query.startAfter(after)
        val snap = query.get().await()
        // An empty page gives last = null, and passing null as after starts again from the first
        // page.
        return Page(snap.documents.map { it.toReel() }, snap.documents.lastOrNull())
    }

    /**
     * Reels posted by the people this user follows, paged, newest first.
     * Only the first 30 followed uids are queried.
     */
    suspend fun followingPage(
        followedIds: List<String>,
        after: DocumentSnapshot?,
        limit: Long = 8,
    ): Page {
        // This returns early because Firestore rejects a whereIn with an empty list.
        if (followedIds.isEmpty()) return Page(emptyList(), null)
        // Followed uids beyond the first 30 in the list are never queried, so their reels never
        // appear in this feed.
        var query = db.collection("reels")
            .whereIn("uid", followedIds.take(30))
            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(limit)
        if (after != null) query = query.startAfter(after)
        val snap = query.get().await()
        return Page(snap.documents.map { it.toReel() }, snap.documents.lastOrNull())
    }

    /** The uids this user follows (up to 200). */
    suspend fun followingIds(): List<String> =
        db.collection("users/$myUid/following").limit(200).get().await().documents.map { it.id }

    /** Profiles of the people this user follows; ones that fail to load are skipped. */
    suspend fun followingUsers(limit: Long = 30): List<UserProfile> =
        db.collection("users/$myUid/following").limit(limit).get().await()
            .documents.mapNotNull { doc -> runCatching { getUser(doc.id) }.getOrNull() }

    /**
     * Uploads a reel and creates its document. With R2 uploads on and a local
     * video file, the backend-signed upload path is used instead.
     */
    suspend fun uploadReel(
        profile: UserProfile,
        reelId: String,
        videoUri: Uri,
        thumb: File?,
        customCover: Boolean,
        caption: String,
        durationMs: Long,
        phash: List<String> = emptyList(),
        onProgress: (Float) -> Unit,
    ) {
        // The URI's path is tried as a local file. When the path is null or no file exists there,
        // the Firebase Storage branch below runs instead.
        val path = videoUri.path
        val local = if (path != null) File(path) else null
        // Both the Cdn.r2Uploads flag and an existing local file are required; otherwise the code
        // falls through to Storage.
        if (Cdn.r2Uploads && local != null && local.exists()) {
            uploadReelToR2(reelId, local, thumb, customCover, caption, durationMs, phash, onProgress)
            return
        }
        // The uploads inside run one after another. The scope only yields the pair of URLs.
        val (videoUrl, thumbUrl) = coroutineScope {
            // The object path is keyed by the profile uid and the reel id, so repeating an upload
            // with the same reelId overwrites the same object.
            val videoRef = reelStorage.reference.child("reels/${profile.uid}/$reelId.mp4")
            // Progress is reported as a fraction only once the total size is known. For example, 5
            // MB sent out of 20 MB reports 0.25.
            videoRef.putFile(videoUri).addOnProgressListener { t ->
                if (t.totalByteCount > 0) onProgress(t.bytesTransferred.toFloat() / t.totalByteCount)
            }.await()
            val video = videoRef.downloadUrl.await().toString()
            // A thumbnail is uploaded only when the file exists. Otherwise thumbUrl is stored as
            // null in the document.
            val cover: String? = if (thumb != null && thumb.exists()) {
                val thumbRef = reelStorage.reference.child("reels/${profile.uid}/${reelId}_thumb.jpg")
                thumbRef.putFile(
                    Uri.fromFile(thumb),
                    StorageMetadata.Builder().setContentType("image/jpeg").build()
                ).await()
                thumbRef.downloadUrl.await().toString()
            } else null
            // The explicit type arguments let the second value be null.
            Pair<String, String?>(video, cover)
        }
        // Every counter starts at zero, and createdAt is the server timestamp that followingPage
        // and reelsBy sort on. The caption is cut to 300 characters.
        val doc = mapOf(
            "uid" to profile.uid,
            "authorName" to profile.name,
            "authorUsername" to profile.username,
            "authorPhoto" to profile.photoUrl,
            "videoUrl" to videoUrl,
            "thumbUrl" to thumbUrl,
            "customThumb" to customCover,
            "caption" to caption.take(300),
            "createdAt" to FieldValue.serverTimestamp(),
            "likes" to 0,
            "comments" to 0,
            "shares" to 0,
            "views" to 0,
            "giftCredits" to 0,
            "topGifter" to null,
            "durationMs" to durationMs,
        )
        // phash is stored only when there are at least 3 hashes, the same threshold checkDuplicate
        // uses. set replaces any existing document with this id.
        db.collection("reels").document(reelId)
            .set(if (phash.size >= 3) doc + ("phash" to phash) else doc).await()
    }

    /**
     * Uploads the video (and a thumbnail of at most 2 MiB) to signed URLs from the
     * backend, then asks the backend to finish the reel. An already finished reel
     * counts as success.
     */
    private suspend fun uploadReelToR2(
        reelId: String,
        video: File,
        thumb: File?,
        customCover: Boolean,
        caption: String,
        durationMs: Long,
        phash: List<String>,
        onProgress: (Float) -> Unit,
    ) {
        // An empty file, or one larger than the bound, is treated as no thumbnail at all instead
        // of as an error.
        val thumbFile = thumb?.takeIf { it.exists() && it.length() in 1L..2097152L }
        // The backend is told the exact byte counts before it issues URLs. customCover is reported
        // true only when a thumbnail will actually be sent.
        val urls = call(
            "getReelUploadUrls",
            mapOf(
                "reelId" to reelId,
                "videoBytes" to video.length(),
                "thumbBytes" to (thumbFile?.length() ?: 0L),
                "customCover" to (customCover && thumbFile != null),
            )
        )
        // The backend may choose the Cache-Control value; otherwise this default is used. Both
        // PUTs send the same value.
        val cacheControl = urls["cacheControl"] as? String ?: "public, max-age=31536000, immutable"
        coroutineScope {
            // This local function captures cacheControl and onProgress from the enclosing scope,
            // so both uploads share them.
            fun put(url: String, file: File, contentType: String, report: Boolean) {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "PUT"
                    conn.doOutput = true
                    // Fixed-length streaming sends the body without buffering it in memory. It
                    // needs the exact length, which is why the file size is read here.
                    conn.setFixedLengthStreamingMode(file.length())
                    conn.setRequestProperty("Content-Type", contentType)
                    conn.setRequestProperty("Cache-Control", cacheControl)
                    val total = file.length()
                    conn.outputStream.use { out ->
                        file.inputStream().use { input ->
                            val buf = ByteArray(64 * 1024)
                            // sent counts the bytes written so far. With the 64 KiB buffer, a 1
                            // MiB file reports progress 16 times and ends at 1.0.
                            var sent = 0L
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                sent += n
                                // Only the video PUT reports progress, so the thumbnail upload
                                // never moves the bar back down from 1.
                                if (report && total > 0) onProgress(sent.toFloat() / total)
                            }
                        }
                    }
                    // Reading responseCode completes the request. A non-2xx status throws
                    // IOException, which aborts before finishReelUpload is called.
                    if (conn.responseCode !in 200..299) throw IOException("Upload failed: HTTP ${conn.responseCode}")
                } finally {
                    // The connection is released even when writing or the status check throws.
                    conn.disconnect()
                }
            }
            // The blocking HttpURLConnection work runs on the IO dispatcher. The video goes first,
            // then the thumbnail, one after the other.
            withContext(Dispatchers.IO) {
                // videoUrl must be present in the reply; otherwise the cast throws before any
                // bytes are sent.
                put(urls["videoUrl"] as String, video, "video/mp4", true)
                val thumbUrl = urls["thumbUrl"] as? String
                // The thumbnail is sent only if the file passed the size check and the backend
                // returned a URL for it.
                if (thumbFile != null && thumbUrl != null) put(thumbUrl, thumbFile, "image/jpeg", false)
            }
        }
        // The backend is asked to finish the reel only after every PUT above has succeeded.
        try {
            // Only the first 8 hashes are sent, and the caption is cut to 300 characters as in the
            // Storage path.
            call(
                "finishReelUpload",
                mapOf(
                    "reelId" to reelId,
                    "caption" to caption.take(300),
                    "durationMs" to durationMs,
                    "phash" to phash.take(8),
                )
            )
        } catch (e: FirebaseFunctionsException) {
            // ALREADY_EXISTS is swallowed, so retrying after an earlier successful finish still
            // completes normally. Every other error code is rethrown.
            if (e.code != FirebaseFunctionsException.Code.ALREADY_EXISTS) throw e
        }
    }

    /**
     * This requires a signed-in user, because myUid!! throws when nobody is signed in.
     */
    suspend fun sendMessage(to: String, text: String) {
        // Messages go to the msgs subcollection of the chat whose id chatIdFor returns for me and
        // the recipient.
        val col = db.collection("chats/${chatIdFor(myUid!!, to)}/msgs")
        // The text is trimmed and then cut to 1000 characters. The server timestamp under "at" is
        // what messagesFlow orders by.
        col.add(mapOf(
            "from" to myUid,
            "text" to text.trim().take(1000),
            "at" to com.google.firebase.firestore.FieldValue.serverTimestamp()
        )).await()
    }

    /**
     * Whether I may message [profile]: not blocked by them, and either they have
     * already sent in our chat or their DM privacy allows me.
     */
    suspend fun canMessage(profile: UserProfile): Boolean {
        // It requires a signed-in user; the non-null uid is reused for every lookup below.
        val me = myUid!!
        // A block document under the other user, keyed by my uid, denies messaging before any
        // other check runs.
        if (db.document("users/${profile.uid}/blocked/$me").get().await().exists()) return false
        val chat = db.document("chats/${chatIdFor(me, profile.uid)}").get().await()
        // "sent" is a map keyed by uid. If the other person has already sent in this chat,
        // messaging is allowed whatever their privacy setting is.
        val sent = chat.get("sent") as? Map<*, *>
        if (sent?.get(profile.uid) == true) return true
        // "followers" and "following" check whether my uid is in their followers or following
        // subcollection. For "supporters", 50 credits given against a minimum of 100 gives false.
        // Any other or null privacy value allows messaging.
        return when (profile.dmPrivacy) {
            "nobody"     -> false
            "supporters" -> {
                // supporters must have given at least the creator's minimum
                val support = db.document("users/${profile.uid}/supporters/$me").get().await()
                (support.getLong("credits") ?: 0L) >= profile.dmShowerMin
            }
            "followers"  -> db.document("users/${profile.uid}/followers/$me").get().await().exists()
            "following"  -> db.document("users/${profile.uid}/following/$me").get().await().exists()
            else         -> true
        }
    }

    /** Discovery list: creators with ad space on, optionally by category and minimum followers. */
    suspend fun creatorsWithAdSpace(category: String? = null, minFollowers: Long = 0L): List<UserProfile> {
        // The Query type is declared explicitly so that the optional filters below can be
        // reassigned onto query.
        var query: Query = db.collection("users").whereEqualTo("adSpace.enabled", true)
        // A null or blank category adds no category filter.
        if (category != null && !category.isBlank()) query = query.whereEqualTo("category", category)
        // The range filter is added only for a positive minimum. Results are then sorted by
        // followers, highest first, and capped at 100.
        val snap = (if (minFollowers > 0L) query.whereGreaterThanOrEqualTo("followers", minFollowers) else query)
            .orderBy("followers", Query.Direction.DESCENDING)
            .limit(100)
            .get().await()
        return snap.documents.map { it.toUser() }.filter { it.uid != myUid }
    }

    suspend fun saveFcmToken(token: String) {
        // Nothing happens when nobody is signed in.
        val uid = myUid ?: return
        // A failed update, such as a missing user document, is swallowed, so this never throws to
        // the caller.
        runCatching { db.collection("users").document(uid).update("fcmToken", token).await() }
    }

    /** My chats, newest first. */
    fun chatsFlow(): Flow<List<Chat>> = callbackFlow {
        // Only chats whose members array contains my uid are matched. With nobody signed in, an
        // empty string is used in its place.
        val reg = db.collection("chats").whereArrayContains("members", myUid ?: "")
            .addSnapshotListener { s, _ ->
                if (s == null) return@addSnapshotListener
                // The list is sorted on the device by lastAt, newest first. Chats without a lastAt
                // have null dates, which sort to the end.
                trySend(
                    // toChat reads the other member, their info and both unread counts.
                    s.documents.map { d -> d.toChat(myUid ?: "") }.sortedByDescending { it.lastAt }
                )
            }
        awaitClose { reg.remove() }
    }

    /** Shares a reel into a chat and counts it as a share. */
    suspend fun sendReel(to: String, reel: Reel, text: String = "") {
        // The message embeds a preview of the reel, with the caption cut to 80 characters, rather
        // than a full copy.
        val share = mutableMapOf<String, Any?>(
            "from" to myUid, "at" to com.google.firebase.firestore.FieldValue.serverTimestamp(),
            "reel" to mapOf(
                "id" to reel.id, "thumbUrl" to reel.thumbUrl,
                "caption" to reel.caption.take(80),
                "authorUsername" to reel.authorUsername
            )
        )
        // Text is added only when it is non-blank, trimmed and cut to 1000 characters as in
        // sendMessage.
        if (text.isNotBlank()) share["text"] = text.trim().take(1000)
        // It requires a signed-in user. The message goes to the same chat path that sendMessage
        // uses.
        db.collection("chats/${chatIdFor(myUid!!, to)}/msgs").add(share).await()
        // The share counter is bumped only after the message write succeeds, and countShare itself
        // is not awaited.
        countShare(reel.id)
    }

    /** Deletes a message. */
    suspend fun unsend(chatId: String, messageId: String) {
        // The message is addressed directly by chat and message id; no sender check happens on
        // this side.
        db.document("chats/$chatId/msgs/$messageId").delete().await()
    }

    /** Resets my unread counter for the chat; failures are ignored. */
    suspend fun markChatRead(chatId: String) {
        // The dotted field path updates only my entry in the unread map and leaves the other
        // users' counts untouched.
        runCatching { db.document("chats/$chatId").update("unread.$myUid", 0).await() }
    }

    /**
     * This emits the raw field map, or null when the chat document is missing or the listener
     * errors.
     */
    fun chatFlow(chatId: String): Flow<Map<String, Any?>?> = callbackFlow {
        val reg = db.document("chats/$chatId").addSnapshotListener { d, _ ->
            trySend(d?.data)
        }
        awaitClose { reg.remove() }
    }

    /**
     * The newest 100 messages, oldest first: in a 150-message chat, messages 51 to 150.
     */
    fun messagesFlow(chatId: String): Flow<List<ChatMessage>> = callbackFlow {
        val reg = db.collection("chats/$chatId/msgs")
            .orderBy("at", com.google.firebase.firestore.Query.Direction.ASCENDING)
            .limitToLast(100)
            .addSnapshotListener { s, _ ->
                if (s != null) trySend(s.documents.map { it.toMessage() })
            }
        awaitClose { reg.remove() }
    }

    /**
     * Any 100 comments are fetched with no server-side order, and only those are sorted by time on
     * the device.
     */
    fun commentsFlow(reelId: String): Flow<List<Comment>> = callbackFlow {
        val reg = db.collection("reels/$reelId/comments").limit(100)
            .addSnapshotListener { s, _ ->
                if (s != null) trySend(s.documents.map { it.toComment() }.sortedBy { it.createdAt })
            }
        awaitClose { reg.remove() }
    }

    suspend fun addComment(reelId: String, profile: UserProfile, text: String, parentId: String? = null, replyToName: String? = null) {
        // The comment text is cut to 300 characters. The author's name and photo are copied in at
        // posting time.
        val comment = mutableMapOf<String, Any?>(
            "uid" to profile.uid, "name" to profile.name,
            "photoUrl" to profile.photoUrl,
            "text" to text.take(300),
            "createdAt" to com.google.firebase.firestore.FieldValue.serverTimestamp(),
        )
        // Replies carry parentId and a replyToName, which becomes an empty string when none is
        // given. Top-level comments have neither field.
        if (parentId != null) { comment["parentId"] = parentId; comment["replyToName"] = replyToName ?: "" }
        db.collection("reels/$reelId/comments").add(comment).await()
    }

    suspend fun editCaption(reelId: String, caption: String) {
        // This applies the same 300-character cut as uploadReel, so edited captions obey the same
        // bound.
        db.collection("reels").document(reelId).update("caption", caption.take(300)).await()
    }

    suspend fun deleteReel(reelId: String) {
        // Deletion is left entirely to the backend function; this side writes nothing itself.
        call("deleteMyReel", mapOf("reelId" to reelId))
    }

    /**
     * Uploads a new cover image under a timestamped name (the old one is never
     * overwritten) and points the reel at it, marking the thumbnail as custom.
     */
    suspend fun changeCover(reel: Reel, jpgBytes: ByteArray, caption: String) {
        val ts = System.currentTimeMillis()
        val path = "reels/${reel.uid}/${reel.id}_${ts}_cover.jpg"
        // Covers go to the reel storage bucket, the same one uploadReel uses.
        val ref = reelStorage.reference.child(path)
        ref.putBytes(jpgBytes, com.google.firebase.storage.StorageMetadata.Builder()
            .setContentType("image/jpeg")
            .setCacheControl("public, max-age=31536000")
            .build()).await()
        val newUrl = ref.downloadUrl.await().toString()
        // The thumbnail URL, the custom flag and the caption change in one update, and only after
        // the image upload and URL fetch have succeeded.
        db.collection("reels").document(reel.id).update(mapOf(
            "thumbUrl" to newUrl,
            "customThumb" to true,
            "caption" to caption.take(300)
        )).await()
    }

    fun myShowerTotalFlow(reelId: String): Flow<Long> = callbackFlow {
        val reg = db.document("reels/$reelId/gifters/$myUid").addSnapshotListener { d, _ ->
            trySend(d?.getLong("credits") ?: 0L)
        }
        awaitClose { reg.remove() }
    }

    /** The top 20 gifters of a reel by credits. */
    suspend fun topGifters(reelId: String): List<TopGifter> =
        db.collection("reels/$reelId/gifters")
            .orderBy("credits", Query.Direction.DESCENDING)
            .limit(20).get().await().documents.map {
                // Missing fields fall back to empty strings and 0 credits, so a sparse document
                // still yields a row.
                TopGifter(
                    it.id,
                    it.getString("name") ?: "",
                    it.getString("username") ?: "",
                    it.getString("photoUrl") ?: "",
                    it.getLong("credits") ?: 0L,
                )
            }

    /**
     * This returns up to 60 of the user's reels, newest first.
     */
    suspend fun reelsBy(uid: String): List<Reel> =
        db.collection("reels").whereEqualTo("uid", uid)
            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(60).get().await().documents.map { it.toReel() }

    /** Ids of the comments on this reel that I have liked. */
    suspend fun myCommentLikes(reelId: String): Set<String> =
        db.collectionGroup("clikes")
            .whereEqualTo("uid", myUid)
            .whereEqualTo("reelId", reelId)
            .get().await().documents.mapNotNull { it.reference.parent.parent?.id }.toSet()

    suspend fun setCommentLike(reelId: String, commentId: String, on: Boolean) {
        // The like document is keyed by my uid, so a comment holds at most one like from each
        // user.
        val ref = db.document("reels/$reelId/comments/$commentId/clikes/$myUid")
        // uid and reelId are stored on the like so that myCommentLikes can find it with its
        // collection-group query. set on an existing like just overwrites it.
        if (on) ref.set(mapOf(
            "uid" to myUid,
            "reelId" to reelId,
            "at" to com.google.firebase.firestore.FieldValue.serverTimestamp(),
        )).await() else ref.delete().await()
    }

    suspend fun deleteComment(reelId: String, commentId: String) {
        db.document("reels/$reelId/comments/$commentId").delete().await()
    }

    /**
     * The backend call must succeed before sign-out. If it throws, the user stays signed in.
     */
    suspend fun deleteMyAccount() {
        // The literal "DELETE" is sent as the confirmation value in the request.
        call("deleteMyAccount", mapOf("confirm" to "DELETE"))
        auth.signOut()
    }

    /**
     * The increment is applied atomically by Firestore. The write is not awaited, so failures go
     * unseen.
     */
    fun countShare(reelId: String) {
        db.collection("reels").document(reelId).update("shares", com.google.firebase.firestore.FieldValue.increment(1))
    }

    /**
     * Like countShare, this is fire-and-forget and is not awaited.
     */
    fun countView(reelId: String) {
        db.collection("reels").document(reelId).update("views", com.google.firebase.firestore.FieldValue.increment(1))
    }

    // ---- follow / report ----
    fun isFollowingFlow(target: String): Flow<Boolean> = callbackFlow {
        // This emits true only when the follow document exists. A missing document or a listener
        // error gives false.
        val reg = db.document("users/$myUid/following/$target").addSnapshotListener { d, _ ->
            trySend(d?.exists() == true)
        }
        awaitClose { reg.remove() }
    }

    suspend fun follow(target: String, on: Boolean) {
        val ref = db.document("users/$myUid/following/$target")
        // Following writes a document keyed by the target uid, so following twice just rewrites
        // it. Unfollowing deletes it.
        if (on) ref.set(mapOf("at" to com.google.firebase.firestore.FieldValue.serverTimestamp())).await()
        else ref.delete().await()
    }

    // ---- blocks ----
    fun isBlockedFlow(other: String): Flow<Boolean> = callbackFlow {
        // This emits true while my block document for the other user exists.
        val reg = db.document("users/$myUid/blocked/$other").addSnapshotListener { d, _ ->
            trySend(d?.exists() == true)
        }
        awaitClose { reg.remove() }
    }

    suspend fun setBlocked(target: String, on: Boolean) {
        val ref = db.document("users/$myUid/blocked/$target")
        // The block document lives under my uid and is keyed by the target. canMessage reads the
        // reverse path.
        if (on) ref.set(mapOf("at" to com.google.firebase.firestore.FieldValue.serverTimestamp())).await()
        else ref.delete().await()
    }

    suspend fun report(reelId: String, reason: String) {
        // Each call adds a new document, so reporting the same reel twice creates two reports.
        db.collection("reports").add(
            mapOf("by" to myUid, "reelId" to reelId, "reason" to reason, "createdAt" to com.google.firebase.firestore.FieldValue.serverTimestamp())
        ).await()
    }

    fun reelFlow(id: String): Flow<Reel?> = callbackFlow {
        // This emits null for a missing document or a listener error.
        val reg = db.document("reels/$id").addSnapshotListener { d, _ ->
            trySend(d?.takeIf { it.exists() }?.toReel())
        }
        awaitClose { reg.remove() }
    }

    fun likedFlow(reelId: String): Flow<Boolean> = callbackFlow {
        // This emits true when my like document exists on the reel.
        val reg = db.document("reels/$reelId/likes/$myUid").addSnapshotListener { d, _ ->
            trySend(d?.exists() == true)
        }
        awaitClose { reg.remove() }
    }

    suspend fun setLike(reelId: String, on: Boolean) {
        val ref = db.document("reels/$reelId/likes/$myUid")
        // The like is keyed by my uid, so repeated likes keep a single document.
        if (on) ref.set(mapOf("at" to com.google.firebase.firestore.FieldValue.serverTimestamp())).await()
        else ref.delete().await()
    }

    // ---- referral ----
    fun myReferralFlow(): Flow<Referral?> = callbackFlow {
        // My referral data lives in a single document named "me".
        val reg = db.document("users/$myUid/referral/me").addSnapshotListener { d, _ ->
            trySend(
                d?.takeIf { it.exists() }?.let { doc ->
                    @Suppress("UNCHECKED_CAST")
                    Referral(
                        code = doc.getString("code") ?: "",
                        code4h = (doc["code4h"] as? Map<String, Any?>)?.let { m ->
                            val code = m["code"] as? String ?: return@let null
                            // code4h is dropped when either the code or the "until" time is
                            // missing or has the wrong type.
                            val until = (m["until"] as? com.google.firebase.Timestamp)?.toDate() ?: return@let null
                            // Expiry is checked only when a snapshot arrives, so a code keeps
                            // being shown past its "until" time until the document next changes.
                            if (Date().after(until)) null else Referral.Code4h(code, until)
                        },
                    )
                }
            )
        }
        awaitClose { reg.remove() }
    }

    fun myReferralsFlow(): Flow<List<ReferralRow>> = callbackFlow {
        // Up to 50 rows are read with no server order. A missing status defaults to "pending", and
        // rows are sorted by "at", newest first, with undated rows last.
        val reg = db.collection("users/$myUid/referrals").limit(50).addSnapshotListener { s, _ ->
            if (s == null) return@addSnapshotListener
            trySend(
                s.documents.map { d ->
                    ReferralRow(
                        uid = d.id,
                        status = d.getString("status") ?: "pending",
                        credits = d.getLong("credits") ?: 0,
                        at = (d["at"] as? com.google.firebase.Timestamp)?.toDate(),
                    )
                }.sortedByDescending { it.at }
            )
        }
        awaitClose { reg.remove() }
    }

    /** Claims a referral from [inviterUid]; any failure is returned as a failed Result. */
    suspend fun claimReferral(inviterUid: String): Result<Map<String, Any?>> = runCatching {
        // Any exception from the backend is captured in the Result instead of being thrown.
        call("claimReferral", mapOf("inviterUid" to inviterUid))
    }

    // ---- sponsorships ----
    fun sponsorshipsFlow(asCreator: Boolean): Flow<List<Sponsorship>> = callbackFlow {
        // The role picks the field that is matched: creatorUid or sponsorUid. With nobody signed
        // in, an empty string is used.
        val reg = db.collection("sponsorships")
            .whereEqualTo(if (asCreator) "creatorUid" else "sponsorUid", myUid ?: "")
            .limit(50)
            .addSnapshotListener { s, _ ->
                if (s != null) trySend(s.documents.map { it.toSponsorship() })
            }
        awaitClose { reg.remove() }
    }

    fun sponsorshipFlow(id: String): Flow<Sponsorship?> = callbackFlow {
        // This emits null when the sponsorship document is missing.
        val reg = db.document("sponsorships/$id").addSnapshotListener { d, _ ->
            trySend(d?.takeIf { it.exists() }?.toSponsorship())
        }
        awaitClose { reg.remove() }
    }

    /**
     * Returns the 20 reels with the most impressions, with missing counters read as 0.
     */
    suspend fun sponsorshipReels(id: String): List<ReelAdStat> =
        db.collection("sponsorships/$id/reels")
            .orderBy("impressions", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(20).get().await().documents.map {
                ReelAdStat(
                    it.id,
                    it.getLong("impressions") ?: 0L,
                    it.getLong("clicks") ?: 0L,
                )
            }

    /**
     * Days are ordered by document id ascending, capped at 90 documents.
     */
    suspend fun sponsorshipDaily(id: String): List<DayStat> =
        db.collection("sponsorships/$id/daily")
            .orderBy(FieldPath.documentId())
            .limit(90).get().await().documents.map {
                DayStat(
                    it.id,
                    it.getLong("impressions") ?: 0L,
                    it.getLong("clicks") ?: 0L,
                )
            }

    // ---- discover ----
    suspend fun searchUsers(query: String): List<UserProfile> {
        // A leading @ is removed and the rest is lowercased, so " @Ravi " becomes "ravi".
        val prefix = query.trim().removePrefix("@").lowercase()
        // An empty or whitespace-only query returns no users without reading Firestore.
        if (prefix.isEmpty()) return emptyList()
        // startAt and endAt bound a range on username, so every username that begins with prefix
        // falls inside it. For example, "ra" matches "rahul".
        return db.collection("users")
            .orderBy("username")
            .startAt(prefix).endAt(prefix + "\uf8ff")
            .limit(20)
            .get().await().documents.map { it.toUser() }
            .filter { it.uid != myUid }
            .filter { it.isVerified }   // only verified users are listed
    }

    // ---- withdrawals ----
    fun withdrawalsFlow(): Flow<List<Withdrawal>> = callbackFlow {
        // My newest 50 by "createdAt" are returned. Error snapshots are skipped, as in
        // transactionsFlow.
        val reg = db.collection("withdrawals").whereEqualTo("uid", myUid)
            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
            .limit(50)
            .addSnapshotListener { s, _ ->
                if (s != null) trySend(s.documents.map { it.toWithdrawal() })
            }
        awaitClose { reg.remove() }
    }

    /**
     * The amount is in paise and is sent with the UPI id. The reply is returned as is.
     */
    suspend fun requestWithdrawal(amountPaise: Long, upiId: String): Map<String, Any?> =
        call("requestWithdrawal", mapOf("amountPaise" to amountPaise, "upiId" to upiId))

    suspend fun setSponsorLinks(links: List<SponsorLink>) {
        // Each link is reduced to its title and url before it is sent.
        val payload = links.map { mapOf("title" to it.title, "url" to it.url) }
        call("setSponsorLinks", mapOf("links" to payload))
    }

    // ---- DM privacy ----
    suspend fun setDmPrivacy(value: String?) =
        updateProfile(mapOf("dmPrivacy" to value))

    /** Sets the chat-unlock minimum and confirms the user is an adult. */
    suspend fun setChatUnlock(min: Int) {
        // adult is always sent as true, whatever the min value is.
        call("setChatUnlock", mapOf("min" to min, "adult" to true))
    }

    // ---- ads portal ----
    suspend fun uploadAdLogo(uri: Uri): String {
        // The timestamped name means each logo upload creates a new object.
        val ref = storage.reference.child("ads/${myUid}/logo_${System.currentTimeMillis()}.jpg")
        ref.putFile(uri).await()
        return ref.downloadUrl.await().toString()
    }

    suspend fun uploadAdLogoBytes(bytes: ByteArray): String {
        // Unlike uploadAdLogo, this uploads raw bytes and sets the content type and cache header
        // explicitly.
        val ref = storage.reference.child("ads/${myUid}/logo_${System.currentTimeMillis()}.jpg")
        ref.putBytes(
            bytes,
            com.google.firebase.storage.StorageMetadata.Builder()
                .setContentType("image/jpeg").setCacheControl("public, max-age=31536000").build()
        ).await()
        return ref.downloadUrl.await().toString()
    }
}
