/*
 * Builds, for one list and display mode, a composable lambda that a lazy list calls once per
 * position. The lambda ignores its first argument and reads the item from the captured `items`
 * list by index, so the list and the index must stay in step. Both branches wrap their content in
 * a clickable container whose handler is a `ActionCallback` built from the shared `NavController`
 * and the item, so what a click does is decided there. Thumbnails load asynchronously through Coil
 * and are requested only when the URL is non-blank; otherwise the tile background shows.
 */
package app.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.GiftColor
import app.theme.TileBackground
import coil.compose.AsyncImage
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ReelAdStat
import com.valnolia.app.data.formatCount

/** Item content for the lazy lists of reels.
 *
 * When [kind] is 0, each item is a Pair<ReelAdStat, Reel?>: the reel's
 * thumbnail and a small "👁 N  👆 M" stats footer are rendered.
 *
 * Otherwise each item is a regular [Reel] shown as a grid tile with its
 * view count and, if it has any, its gift credits.
 */
fun ReelItemRenderer(
    items: List<Any?>,
    nav: NavController,
    kind: Int,
): @Composable (Any, Int) -> Unit = { _: Any, index: Int ->
    when (kind) {
        // The cast only checks that the element is a `Pair`; because of type erasure, the element
        // types are not checked at that point.
        0 -> {
            val pair = items[index] as Pair<ReelAdStat, Reel?>
            val stat = pair.first
            // A null second element still renders the fixed 110×180 tile, only without an image.
            val reel = pair.second
            // The whole column, tile plus footer, is one click target, and it passes code 2 with
            // the stat rather than the reel.
            Column(
                Modifier
                    .width(110.dp)
                    .clickable(onClick = ActionCallback(2, nav, stat))
            ) {
                Box(
                    Modifier
                        .width(110.dp)
                        .height(180.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(TileBackground)
                ) {
                    // A null reel and a blank URL both skip the image request.
                    if (reel != null && reel.thumbUrl.isNotBlank()) {
                        AsyncImage(
                            model = reel.thumbUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // Both counters go through `formatCount` before they are placed in the footer
                // string.
                Text(
                    "👁 ${stat.impressions.formatCount()}  👆 ${stat.clicks.formatCount()}",
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
        else -> {
            // Any kind other than 0 expects a bare `Reel` at this index, so a `Pair` here throws
            // `ClassCastException`.
            val reel = items[index] as Reel
            // The click handler gets code 6 and the reel itself.
            Box(
                modifier = Modifier.aspectRatio(9f / 16f)
                    .background(TileBackground)
                    .clickable(onClick = ActionCallback(6, nav, reel)),
            ) {
                if (reel.thumbUrl.isNotBlank()) {
                    AsyncImage(
                        model = reel.thumbUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The views overlay comes after the image in the `Box`, so it is drawn on top of
                // it at the bottom-left.
                Row(
                    Modifier.align(Alignment.BottomStart).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp), tint = Color.White)
                    Text(reel.views.formatCount(), color = Color.White, fontSize = 11.sp)
                }
                // The gift badge appears only for positive credits, so zero hides it; it sits at
                // the top-right, opposite the views row.
                if (reel.giftCredits > 0) {
                    Text(
                        "🪙" + reel.giftCredits.formatCount(),
                        color = GiftColor,
                        fontSize = 11.sp,
                        modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                    )
                }
            }
        }
    }
}
