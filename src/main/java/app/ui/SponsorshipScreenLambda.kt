/*
 * Renders one of five composable bodies, chosen by caseIndex, when invoked with a scope, a
 * Composer and a changed-flags integer: a sponsorship card, a spaced horizontal list, navigation
 * bar items, a "Hide replies" link, or a profile's sponsor link chips. The expected types of
 * payload and extra depend on caseIndex and are cast inside each branch, so a mismatched pair
 * throws ClassCastException only at invocation. Every branch first tests the changed flags and the
 * composer's skipping state, then either skips its whole group or emits its UI, and always returns
 * Unit. Click handlers come from ScreenAction or CommentAction and are remembered against their
 * inputs.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.comments.CommentAction
import app.modifiers.routeModifier
import app.nav.tabs
import app.theme.Accent
import app.theme.ChipBackground
import app.theme.Gold
import app.theme.Muted
import coil3.compose.AsyncImage
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.UserProfile
import java.text.SimpleDateFormat

/**
 * Holds the branch selector and two untyped values fixed at construction, while p1 to p3 arrive on
 * each call. Any caseIndex other than 0 to 3 falls into the link-chip branch.
 */
class SponsorshipScreenLambda(
    private val caseIndex: Int,
    private val payload: Any?,
    private val extra: Any?
) : kotlin.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch requires p2 to be a Composer and p3 a Number. Only the navigation branch reads
     * p1, which it uses as its RowScope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The branches call composables, so they run as a composable lambda on the given composer.
        val content: @Composable () -> Unit = { content(p1, p2, p3) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, 0)
        return Unit
    }

    @Composable
    private fun content(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            // 0: sponsorship card list item
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 keeps bit 0 and bit 4. Only when the result is 0b10000 and the
                // composer is skipping is the earlier output reused instead of being emitted
                // again.
                if ((changed and 0x11) == 0b10000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // payload must be a Sponsorship here. extra is cast to SimpleDateFormat only
                    // when startAt is non-null, so without a start date it is never read.
                    val sp = payload as Sponsorship

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A blank logoUrl drops the image, but the 10dp spacer after it is still
                        // emitted, so the text keeps a small indent.
                        if (sp.logoUrl.isNotBlank()) {
                            AsyncImage(
                                model = sp.logoUrl,
                                contentDescription = null,
                                modifier = Modifier.size(44.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        // weight(1f) gives the text column whatever width the logo and the status
                        // label leave over.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(sp.brandName, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                            // With a start but no end date, the suffix ends in a bare dash, as " ·
                            // <start> – ". With no start date the suffix is empty even when endsAt
                            // is set.
                            val period = sp.startAt?.let { start ->
                                val dateFormat = extra as SimpleDateFormat
                                val s1 = dateFormat.format(start.toDate())
                                val e1 = sp.endsAt?.let { dateFormat.format(it.toDate()) } ?: ""
                                " \u00b7 $s1 \u2013 $e1"
                            } ?: ""
                            Text(
                                "On ${sp.creatorName}'s reels \u00b7 ${sp.days} days$period",
                                fontSize = 12.sp,
                                color = Muted
                            )
                        }
                        // Only the exact lowercase string "active" gets the green colour. The
                        // label shows the status uppercased in every case.
                        val statusCol = if (sp.status == "active") Color(0xFF4ADE80) else Muted
                        Text(sp.status.uppercase(), fontWeight = FontWeight.Bold, fontSize = 12.sp, color = statusCol)
                    }
                    // The countdown is shown only for active sponsorships that have an end date,
                    // and the !! on the next line relies on this check.
                    if (sp.status == "active" && sp.endsAt != null) {
                        // Example: an end 36 hours away leaves 129,600,000 ms, and integer
                        // division by 86,400,000 gives 1, so partial days are dropped. An end
                        // already past gives a negative value that is clamped to 0.
                        val remaining = (sp.endsAt!!.toDate().time - System.currentTimeMillis())
                        // Whole days until the end, never below zero
                        val daysLeft = (remaining / (1000 * 60 * 60 * 24)).coerceAtLeast(0L)
                        Text(
                            "$daysLeft days left",
                            modifier = Modifier.padding(top = 4.dp),
                            color = Accent,
                            fontSize = 13.sp
                        )
                    }
                }
                Unit
            }

            // 1: horizontal list with 8dp spacing
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0b10000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // payload must be a NavHostController and extra a MutableState. The list
                    // content is remembered against nav alone, so a different extra paired with
                    // the same controller keeps the state captured first.
                    val nav = payload as NavHostController
                    val listContent = remember(nav) {
                        ScreenListContent(1, extra as MutableState<*>, nav)
                    }
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = listContent
                    )
                }
                Unit
            }

            // 2: NavigationBar items
            2 -> {
                val barScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch masks 0x13 rather than 0x11, so the flag bits for the RowScope
                // parameter are tested as well, and skipping requires exactly 0b10010.
                val content = (changed and 0x13) == 0b10010 && composer.skipping
                if (!content) {
                    // Items follow the order of tabs. An item is selected when its route equals
                    // the payload string, so no match leaves every item unselected and duplicate
                    // routes select several.
                    for (tab in tabs) {
                        val selected = (payload as String) == tab.route
                        val nav = extra as NavHostController
                        // The handler is keyed on both controller and tab, so each item keeps the
                        // same onClick across recompositions until one of them changes.
                        val onClick = remember(nav, tab) { ScreenAction(1, nav, tab) }
                        // An empty tab label passes null instead of a label lambda, so that item
                        // shows only its icon.
                        barScope.NavigationBarItem(
                            selected = selected,
                            onClick = onClick,
                            icon = {
                                Icon(imageVector = tab.icon, contentDescription = tab.label)
                            },
                            modifier = routeModifier(tab.route, true),
                            label = if (tab.label.isNotEmpty()) {
                                {
                                    Text(tab.label)
                                }
                            } else null,
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = Color.White,
                                selectedTextColor = Color.White,
                                indicatorColor = Color.Transparent,
                                unselectedIconColor = Muted,
                                unselectedTextColor = Muted
                            )
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // 3: "Hide replies" link under a comment's replies
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val content = (changed and 0x11) == 0b10000 && composer.skipping
                if (!content) {
                    // extra must be a SnapshotStateMap from String to Boolean. It is handed to
                    // CommentAction with the comment and 0, and the handler is remembered per
                    // comment only.
                    val comment = payload as Comment
                    val onClick = remember(comment) {
                        @Suppress("UNCHECKED_CAST")
                        CommentAction(extra as SnapshotStateMap<String, Boolean>, comment, 0)
                    }
                    Text(
                        text = "Hide replies",
                        modifier = Modifier.padding(start = 44.dp, top = 2.dp, bottom = 6.dp)
                            .clickable(onClick = onClick),
                        color = Muted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // else: sponsor link chips of a profile
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val content = (changed and 0x11) == 0b10000 && composer.skipping
                if (!content) {
                    // One chip is emitted per entry in the profile's sponsorLinks, in list order,
                    // and an empty list emits nothing.
                    for (link in (payload as UserProfile).sponsorLinks) {
                        val context = extra as Context
                        // ScreenAction is built with 7, the context and the link. Keying remember
                        // on both gives every chip its own stable handler.
                        val onClick = remember(context, link) { ScreenAction(7, context, link) }
                        // clip comes before background and clickable so that both the fill and the
                        // click ripple follow the 20dp rounded shape. padding comes last so the
                        // clickable area includes the padding.
                        val linkRow = Modifier.clip(RoundedCornerShape(20.dp))
                            .background(ChipBackground)
                            .clickable(onClick = onClick)
                            .padding(12.dp, 6.dp)
                        Row(modifier = linkRow, verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Filled.Link,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Gold
                            )
                            Spacer(Modifier.width(4.dp))
                            // Long titles are cut to a single line ending in an ellipsis, which
                            // keeps every chip one line tall.
                            Text(
                                link.title,
                                fontSize = 13.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
