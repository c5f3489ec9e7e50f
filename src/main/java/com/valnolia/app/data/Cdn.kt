/*
 * Rewrites stored media URLs to the origin this device should load from, using settings an admin
 * keeps in the Firestore document config/app. init restores the last cached settings from
 * preferences so rewriting works offline; refresh replaces them from Firestore and writes them
 * back. url and cdnForR2 choose an origin per network, and network caches its Wi-Fi or data-SIM
 * detection for one minute. The fields are volatile, so other threads see the latest values
 * written by init or refresh.
 */
package com.valnolia.app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Media CDN host rewriter. The hosts are admin-set in the Firestore doc config/app and cached locally
 * for offline use. Stored URLs stay canonical; [url] rewrites the host at display/playback time.
 * Empty host → Firebase Storage URLs pass through unchanged.
 */
object Cdn {
    private const val FIREBASE_HOST = "https://firebasestorage.googleapis.com/"
    @Volatile var host: String = ""
        private set
    @Volatile var reelsBucket: String = ""   // reels bucket, admin-set
        private set
    /** Whether uploads go to R2; admin-set via config/app `r2Uploads`. */
    @Volatile var r2Uploads: Boolean = false
        private set
    @Volatile var r2PublicHost: String = "cdn.videoapp.example"   // public R2 host; admin-set
        private set
    /** Public Bunny host mirroring the R2 objects. Set from config/app `r2BunnyHost`. Empty → no mirror. */
    @Volatile var r2BunnyHost: String = ""
        private set
    /** Fraction (0.0–1.0) of players that sample playback telemetry. 0 disables, 1 = everyone.
     *  Default 0.2. Admin-controlled via config/app `playStatsSample`. */
    @Volatile var playStatsSample: Double = 0.2
        private set

    /** Admin public-URL policy, read from config/app `cdnByNetwork`.
     *  Keys: lowercase network ("wifi"/"jio"/"airtel"/"vi"/"bsnl"/"other") plus a "default" fallback.
     *  Values: lowercase "cloudflare" | "bunny". Empty map → cloudflare everywhere. */
    @Volatile private var byNetwork: Map<String, String> = emptyMap()

    /**
     * Set by init; before that, detectNetwork has no context and reports "other".
     */
    @Volatile private var appCtx: Context? = null
    /**
     * Zero marks the cache as never filled; elapsedRealtime keeps wall-clock changes from
     * affecting the one-minute window.
     */
    @Volatile private var netCheckedAt = 0L
    @Volatile private var netCache = "other"

    /** Which public origin the active network uses for r2-domain objects: the network's entry, else
     *  "default", else cloudflare. "bunny" needs a non-blank [r2BunnyHost]; anything else → cloudflare. */
    fun cdnForR2(): String {
        // With byNetwork {default: bunny} on wifi and a blank r2BunnyHost, choice is "bunny" but
        // the result is "cloudflare", since there is no mirror host to rewrite to.
        val choice = byNetwork[network()] ?: byNetwork["default"] ?: "cloudflare"
        return if (choice == "bunny" && r2BunnyHost.isNotBlank()) "bunny" else "cloudflare"
    }

    /** Reverse of [url]: which origin a display URL points at — "cloudflare" (the r2PublicHost
     *  domain), "bunny" (the Bunny mirror), or "firebase". */
    fun cdnOf(url: String): String = when {
        url.startsWith("https://$r2PublicHost/") -> "cloudflare"
        // The r2PublicHost check comes first; any URL containing a .b-cdn.net host also counts as
        // the mirror, even when r2BunnyHost is blank.
        url.contains(".b-cdn.net/") || (r2BunnyHost.isNotBlank() && url.startsWith("https://$r2BunnyHost/")) -> "bunny"
        else -> "firebase"
    }

    /**
     * Missing keys fall back to the same defaults as the field declarations; playStatsSample is
     * kept as a float because preferences have no double type.
     */
    fun init(ctx: Context) {
        appCtx = ctx.applicationContext
        val prefs = ctx.getSharedPreferences("cdn", Context.MODE_PRIVATE)
        host = prefs.getString("host", "") ?: ""
        reelsBucket = prefs.getString("reelsBucket", "") ?: ""
        r2Uploads = prefs.getBoolean("r2Uploads", false)
        r2PublicHost = prefs.getString("r2PublicHost", "cdn.videoapp.example") ?: "cdn.videoapp.example"
        r2BunnyHost = prefs.getString("r2BunnyHost", "") ?: ""
        playStatsSample = prefs.getFloat("playStatsSample", 0.2f).toDouble()
        byNetwork = parseMap(prefs.getString("cdnByNetwork", "{}") ?: "{}")
    }

    /** Network from on-device state only: "wifi" first, then the data SIM's operator; jio is checked
     *  before the vodafone|idea clause. */
    private fun detectNetwork(): String {
        val ctx = appCtx ?: return "other"
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        if (cm?.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) return "wifi"
        var tm: TelephonyManager? = ctx.getSystemService(TelephonyManager::class.java) ?: return "other"
        val subId = SubscriptionManager.getDefaultDataSubscriptionId()
        // On multi-SIM devices this targets the SIM used for mobile data; with no data
        // subscription the default manager is used.
        if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) tm = tm?.createForSubscriptionId(subId)
        // Both names are joined, lowercased and matched in order, first match winning; the \b
        // boundaries let "vi" match only as a whole word, not inside "service".
        val operatorNames = ((tm?.networkOperatorName ?: "") + " " + (tm?.simOperatorName ?: "")).lowercase()
        return when {
            "jio" in operatorNames -> "jio"
            "airtel" in operatorNames -> "airtel"
            Pattern.compile("\\bvi\\b|vodafone|idea").matcher(operatorNames).find() -> "vi"
            "bsnl" in operatorNames || "cellone" in operatorNames -> "bsnl"
            else -> "other"
        }
    }

    /** Cached detectNetwork: fresh for a minute; a failed detection yields "other". */
    fun network(): String {
        val now = SystemClock.elapsedRealtime()
        // Checked at 10_000 ms, a call at 69_999 returns netCache and one at 70_000 detects again;
        // a failed detection is cached as "other" for the full minute.
        if (now - netCheckedAt < 60_000 && netCheckedAt != 0L) return netCache
        netCheckedAt = now
        netCache = runCatching { detectNetwork() }.getOrDefault("other")
        return netCache
    }

    /** Defensive map parse — malformed/blank → emptyMap(), never throws. */
    private fun parseMap(s: String): Map<String, String> = runCatching {
        val json = JSONObject(s)
        LinkedHashMap<String, String>().apply { json.keys().forEach { k -> put(k, json.getString(k)) } }
    }.getOrDefault(emptyMap())

    /** Fetch the CDN config from Firestore and cache it (best-effort). */
    suspend fun refresh(ctx: Context) {
        // A failed or offline fetch returns here, leaving both the fields and the saved
        // preferences untouched.
        val config = runCatching { Firebase.firestore.document("config/app").get().await() }.getOrNull() ?: return
        host = clean(config.getString("videoCdnHost"))
        reelsBucket = clean(config.getString("reelsBucket"))
        r2Uploads = config.getBoolean("r2Uploads") == true
        r2PublicHost = clean(config.getString("r2PublicHost")).ifBlank { "cdn.videoapp.example" }
        r2BunnyHost = clean(config.getString("r2BunnyHost"))
        // Out-of-range values are clamped: 1.5 becomes 1.0, -0.1 becomes 0.0.
        playStatsSample = (config.getDouble("playStatsSample") ?: 0.2).coerceIn(0.0, 1.0)
        // Missing or non-map field → empty map (cloudflare everywhere); non-string values are skipped.
        byNetwork = (config.get("cdnByNetwork") as? Map<*, *>)?.mapNotNull { (k, v) ->
            (v as? String)?.let { (k as String).lowercase() to it.lowercase() }
        }?.toMap() ?: emptyMap()
        // The map is saved as a JSON object string, the form parseMap reads back in init.
        ctx.getSharedPreferences("cdn", Context.MODE_PRIVATE).edit()
            .putString("host", host).putString("reelsBucket", reelsBucket).putBoolean("r2Uploads", r2Uploads)
            .putString("r2PublicHost", r2PublicHost).putString("r2BunnyHost", r2BunnyHost)
            .putFloat("playStatsSample", playStatsSample.toFloat())
            .putString("cdnByNetwork", JSONObject(byNetwork).toString())
            .apply()
    }

    /** Normalize admin-entered host: trim, strip scheme + trailing slash. */
    private fun clean(s: String?): String =
        (s ?: "").trim().removePrefix("https://").removePrefix("gs://").trimEnd('/')

    /** Rewrite a stored URL to the origin this client should load from: r2PublicHost URLs go to the
     *  Bunny mirror when [cdnForR2] picks it, Firebase Storage URLs go to [host] when it is set. */
    fun url(original: String): String {
        if (original.isBlank()) return original
        return when {
            // The mirror keeps the object path, so a/b.mp4 under r2PublicHost becomes a/b.mp4
            // under r2BunnyHost.
            original.startsWith("https://$r2PublicHost/") ->
                if (cdnForR2() == "bunny") "https://$r2BunnyHost/" + original.removePrefix("https://$r2PublicHost/") else original
            // Everything after FIREBASE_HOST, including any query string, is kept under host.
            host.isNotBlank() && original.startsWith(FIREBASE_HOST) ->
                "https://$host/" + original.removePrefix(FIREBASE_HOST)
            else -> original
        }
    }
}
