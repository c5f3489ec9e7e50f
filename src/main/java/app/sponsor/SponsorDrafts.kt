/*
 * A sponsor request is sent: the draft saved for that creator (sponsor_drafts, <creator>.<field>)
 * is cleared, so the form opens empty next time.
 */
package app.sponsor

import android.content.Context

fun finishSponsorRequest(context: Context, creatorUid: String) {
    val drafts = context.getSharedPreferences("sponsor_drafts", Context.MODE_PRIVATE)
    drafts.edit().apply { drafts.all.keys.filter { it.startsWith("$creatorUid.") }.forEach { remove(it) } }.apply()
}
