/*
 * Holds the app's fixed catalogues (gifts, shower tiers, recharge packs, categories, DM privacy
 * options, ad length limits), two display formatters, and extension functions that turn Firestore
 * document snapshots into model objects. Each mapper reads fields by name and falls back to an
 * empty string, zero, false, null or a stated default when a field is missing or has the wrong
 * type, so a partial document never throws. Sponsor maps on users and reels go through one private
 * helper that drops expired sponsors when read, so the result depends on the device clock. Media
 * URLs on reels and shared reels pass through Cdn.url.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot

/** Shared constants, formatting helpers and Firestore mappers. */

val GIFTS = listOf(
    Gift("rose", "Rose", "🌹", 1), Gift("heart", "Heart", "💖", 5),
    Gift("fire", "Fire", "🔥", 10), Gift("crown", "Crown", "👑", 50),
    Gift("rocket", "Rocket", "🚀", 100), Gift("diamond", "Diamond", "💎", 500),
)
val SHOWERS = listOf(
    ShowerTier("s10", 10, "Drizzle", 14), ShowerTier("s50", 50, "Rain", 22),
    ShowerTier("s100", 100, "Downpour", 32), ShowerTier("s500", 500, "Storm", 48),
    ShowerTier("s1000", 1000, "Monsoon", 64),
)
val RECHARGE_PACKS = listOf(29, 49, 99, 199, 499, 999, 1999, 4999)

val CATEGORIES = listOf(
    "Comedy", "Dance", "Music", "Food", "Travel", "Fashion", "Beauty", "Fitness",
    "Tech", "Education", "Finance", "Gaming", "Lifestyle", "Motivation",
    "Sports", "Auto", "Real Estate", "Kids & Family", "Devotional", "Other",
)
// Direct-message privacy options: stored value to display label
val DM_PRIVACY = listOf(
    "everyone" to "Everyone",
    "followers" to "Only my followers",
    "following" to "Only people I follow",
    "nobody" to "No one (replies only)",
    "supporters" to "Supporters who shower a set amount",
)

// ── Sponsored-ad rules ─────────────────
/** Max length of the sponsored ad text. */
const val AD_TEXT_MAX = 70
/** Max length of the sponsor brand name. */
const val AD_BRAND_MAX = 24

/**
 * Both ids are put in lexicographic order, so either member gets the same id: chatIdFor("b", "a")
 * and chatIdFor("a", "b") both give "a_b".
 */
fun chatIdFor(a: String, b: String) = if (a < b) "${a}_$b" else "${b}_$a"

/**
 * Uses Indian grouping with crore at 10,000,000 and lakh at 100,000, then thousands, and shows one
 * decimal. A trailing ".0" is then removed: 2_000 gives "2.0K" and then "2K", 1_250_000 gives
 * "12.5L", and 999 stays "999".
 */
fun formatCount(n: Long): String = when {
    n >= 10_000_000 -> "%.1fCr".format(n / 10_000_000.0)
    n >= 1_00_000 -> "%.1fL".format(n / 1_00_000.0)
    n >= 1_000 -> "%.1fK".format(n / 1_000.0)
    else -> n.toString()
}.replace(".0", "")

/** The same count, called on the number. */
@JvmName("formatCountOf")
fun Long.formatCount(): String = formatCount(this)

/**
 * Divides paise by 100 and keeps two decimals, so 12345 gives "₹123.45".
 */
fun rupees(paise: Long): String = "₹" + "%.2f".format(paise / 100.0)

/** Reads a sponsor map; a sponsor whose end time has passed is dropped. */
@Suppress("UNCHECKED_CAST")
private fun sponsorFrom(value: Any?): Sponsor? {
    // A null or non-map value yields no sponsor.
    val fields = value as? Map<String, Any?> ?: return null
    val sponsor = Sponsor(
        fields["id"] as? String ?: "", fields["brandName"] as? String ?: "", fields["text"] as? String ?: "",
        fields["link"] as? String ?: "", fields["logoUrl"] as? String ?: "", fields["endsAt"] as? Timestamp,
    )
    // A sponsor with no endsAt is always kept. An end time equal to the current millisecond counts
    // as expired.
    return if (sponsor.endsAt != null && sponsor.endsAt.toDate().time <= System.currentTimeMillis()) null else sponsor
}

@Suppress("UNCHECKED_CAST")
fun DocumentSnapshot.toUser(): UserProfile {
    // A missing sponsorLinks list becomes empty. Entries that lack a title or url get empty
    // strings.
    val links = (get("sponsorLinks") as? List<Map<String, Any?>> ?: emptyList())
        .map { SponsorLink(it["title"] as? String ?: "", it["url"] as? String ?: "") }
    // Arguments are positional up to the sponsor, so their order must match the UserProfile
    // constructor. The dotted adSpace names are Firestore field paths into a nested map. credits
    // per day defaults to 100 and dmPrivacy defaults to "everyone".
    return UserProfile(
        id, getString("name") ?: "", getString("username") ?: "", getString("photoUrl") ?: "",
        getString("bio") ?: "", links,
        getLong("walletCredits") ?: 0, getLong("earningsPaise") ?: 0,
        getTimestamp("verifiedUntil"), getLong("followers") ?: 0, getLong("following") ?: 0,
        getLong("reelsCount") ?: 0, getLong("referrals") ?: 0,
        getBoolean("adSpace.enabled") ?: false, getLong("adSpace.creditsPerDay") ?: 100,
        sponsorFrom(get("activeSponsorship")),
        category = getString("category") ?: "",
        dmPrivacy = getString("dmPrivacy") ?: "everyone",
        dmShowerMin = getLong("dmShowerMin") ?: 0,
        referredBy = getString("referredBy"),
        referralRewarded = getBoolean("referralRewarded") ?: false,
        giftedCredits = getLong("giftedCredits") ?: 0,
        usernameChangedAt = getTimestamp("usernameChangedAt"),
    )
}

/** Builds a chat as seen by [me]; the other member (or [me] if alone) is the chat user. */
@Suppress("UNCHECKED_CAST")
fun DocumentSnapshot.toChat(me: String): Chat {
    val members = get("members") as? List<String> ?: emptyList()
    // If the member list is empty or holds only me, the chat is treated as one with myself.
    val other = members.firstOrNull { it != me } ?: me
    // Per-member info is keyed by member id. If the other member has no entry, the name and photo
    // fields come back empty.
    val info = (get("info") as? Map<String, Map<String, Any?>>)?.get(other) ?: emptyMap()
    // Unread counts are read as Number and converted, so any numeric type stored there works. The
    // first count is mine and the second is the other member's.
    val unread = get("unread") as? Map<String, Any?>
    return Chat(
        id, ChatUser(other, info["name"] as? String ?: "", info["username"] as? String ?: "",
            info["photoUrl"] as? String ?: "", info["verified"] as? Boolean ?: false),
        getString("lastText") ?: "", getString("lastFrom") ?: "", getTimestamp("lastAt"),
        (unread?.get(me) as? Number)?.toLong() ?: 0,
        (unread?.get(other) as? Number)?.toLong() ?: 0,
    )
}

fun DocumentSnapshot.toMessage(): ChatMessage {
    @Suppress("UNCHECKED_CAST")
    val reel = get("reel") as? Map<String, Any?>
    return ChatMessage(
        id, getString("from") ?: "", getString("text") ?: "",
        reel?.let { SharedReel(it["id"] as? String ?: "", Cdn.url(it["thumbUrl"] as? String ?: ""),
            it["caption"] as? String ?: "", it["authorUsername"] as? String ?: "") },
        getTimestamp("at"),
    )
}

/**
 * parentId and replyToName stay null when the document does not have them.
 */
fun DocumentSnapshot.toComment(): Comment = Comment(
    id, getString("uid") ?: "", getString("name") ?: "", getString("photoUrl") ?: "",
    getString("text") ?: "", getTimestamp("createdAt"), getLong("likes") ?: 0,
    getLong("replies") ?: 0, getString("parentId"), getString("replyToName"),
)

@Suppress("UNCHECKED_CAST")
fun DocumentSnapshot.toReel(): Reel {
    // A reel without a topGifter map gets a null top gifter. A credits value of any numeric type
    // becomes a Long.
    val topGifter = get("topGifter") as? Map<String, Any?>
    return Reel(
        id, getString("uid") ?: "", getString("authorName") ?: "", getString("authorUsername") ?: "",
        getString("authorPhoto") ?: "", getBoolean("authorVerified") ?: false,
        Cdn.url(getString("videoUrl") ?: ""), Cdn.url(getString("thumbUrl") ?: ""),
        getString("caption") ?: "", getLong("likes") ?: 0, getLong("comments") ?: 0,
        getLong("shares") ?: 0, getLong("views") ?: 0,
        getLong("giftCredits") ?: 0,
        topGifter?.let { TopGifter(it["uid"] as? String ?: "", it["name"] as? String ?: "",
            it["username"] as? String ?: "", it["photoUrl"] as? String ?: "",
            (it["credits"] as? Number)?.toLong() ?: 0) },
        sponsorFrom(get("sponsor")), getTimestamp("createdAt"),
    )
}

/**
 * The constructor is called positionally, so field order must follow Sponsorship. A missing status
 * becomes an empty string.
 */
fun DocumentSnapshot.toSponsorship(): Sponsorship = Sponsorship(
    id, getString("sponsorUid") ?: "", getString("sponsorName") ?: "", getString("creatorUid") ?: "",
    getString("creatorName") ?: "", getString("brandName") ?: "", getString("text") ?: "",
    getString("link") ?: "", getLong("days") ?: 0, getLong("totalCredits") ?: 0,
    getString("status") ?: "", getLong("impressions") ?: 0, getLong("clicks") ?: 0,
    getTimestamp("endsAt"), getLong("reach") ?: 0, getLong("uniqueClicks") ?: 0,
    getTimestamp("startAt"), getString("logoUrl") ?: "",
)

fun DocumentSnapshot.toReferral(): ReferralProgress = ReferralProgress(
    id, getString("friendName") ?: "", getString("friendUsername") ?: "", getString("friendPhoto") ?: "",
    getLong("reels") ?: 0, getLong("watched") ?: 0, getBoolean("rewarded") ?: false,
)

/**
 * The reference shown for a transaction is giftId if present, otherwise orderId, otherwise empty.
 */
fun DocumentSnapshot.toTransaction(): Transaction = Transaction(
    id, getString("type") ?: "", getLong("credits") ?: 0, getTimestamp("createdAt"),
    getString("giftId") ?: getString("orderId") ?: "",
)
