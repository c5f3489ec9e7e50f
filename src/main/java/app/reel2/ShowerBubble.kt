/*
 * One falling bubble of the shower rain that WaveBubbleContent draws: where its slice of the
 * rain's progress starts and how fast it falls (span), where across the page it falls (xFraction, a
 * share of the width) and how far it sways, whether it shows the brand mark or a coin, its size
 * and how far it drifts down while it falls. BrandMark is the app's logo as a bubble. rainOf
 * makes the bubbles of a tier's shower.
 */
package app.reel2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valnolia.app.R
import com.valnolia.app.data.SHOWERS
import com.valnolia.app.data.ShowerTier
import kotlin.random.Random

data class ShowerBubble(
    val start: Float,
    val span: Float,
    val xFraction: Float,
    val amplitude: Float,
    val isBrand: Boolean,
    val size: Int,
    val travelDistance: Float,
)

@Composable
fun BrandMark(size: Int) = Image(painterResource(R.drawable.ic_launcher_fg), null, Modifier.size(size.dp))

/** The tier's drops (one in eight the brand mark), bigger for dearer tiers, starting over the first half of the rain. */
fun rainOf(tier: ShowerTier): List<ShowerBubble> = List(tier.drops) { i ->
    ShowerBubble(
        start = Random.nextFloat() * .5f, span = 1f + Random.nextFloat(), xFraction = Random.nextFloat(),
        amplitude = 20f + Random.nextFloat() * 40f, isBrand = i % 8 == 0, size = 20 + SHOWERS.indexOf(tier) * 4,
        travelDistance = Random.nextFloat() * 60f,
    )
}
