/*
 * Supplies the fixed composable content of the profile screen as one Function2 class, where the id
 * picks which icon, label or block is emitted when the composer invokes it. Each branch first
 * checks the changed bits and the composer's skip state, then either skips its group or emits its
 * content. Branch 5 builds a column node by hand and fills it with verification text and a price
 * line from BillingManager. The else branch builds the share icon vector on first use and keeps it
 * in a static field for later calls. The companion object holds one shared instance per id.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile

import android.support.v4.media.session.b_2
import app.compose.Modifiers
import app.billing.BillingManager
import app.compose.KeyHashes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.util.UiHelpers
import androidx.compose.foundation.layout.Arrangement
import app.compose.ColumnLayout
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.SpacerLayout
import app.compose.Material3.Icon
import app.compose.Material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Verified
import app.compose.ComposeNodeFactory
import app.compose.ComposeNodeSetter
import app.compose.ComposeNodeSetters
import androidx.compose.ui.graphics.vector.PathBuilder
import app.compose.NodeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.FontSizes
import app.theme.WalletColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.ImageVectorBuilder
import app.compose.VectorDefaults

/**
 * The id is fixed at construction and read on every invoke, so a given instance always emits the
 * same branch.
 */
class ProfileScreenLambdas(@JvmField val id: Int) : Function2<Composer, Int, Unit> {
    /**
     * Every branch evaluates to Unit, and unit is returned once the chosen branch has run.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val unit = kotlin.Unit
        when (id) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 gives 6 and 3 = 2, so the group may be
                // skipped, while changed = 7 gives 3 and the content is emitted again. Every
                // branch below opens with this same check.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
                }
                unit
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Price per day (credits = \u20B9)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(Icons.Filled.Verified, null, null, Color(4282231292L), composer, 3120, 4)
                }
                unit
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Get verified to earn from sponsors", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier.Companion = Modifier
                    // The measure policy stacks children from the top and aligns them to the start
                    // edge; it is built before the node starts so it can be set on the node below.
                    val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, current locals and materialized modifier are all read before
                    // startReusableNode, because the updates after the node is created need them.
                    val keyHash: Int = composer.compoundKeyHash
                    val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(modifier)
                    val factory: ComposeNodeFactory = ComposeNodeSetters.factory
                    // Emit the column layout node, creating it on first composition
                    composer.startReusableNode()
                    // On first composition inserting is true and a new node comes from the
                    // factory; on later passes the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each update pushes one value into the node through its setter. All of them
                    // run before the first child is emitted.
                    NodeUpdater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash: ComposeNodeSetter = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only on first insert or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Everything emitted from here until composer.endNode() becomes a child of this
                    // column, in emission order.
                    Text("Offering ad space is for \u2714 verified creators.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    // The same 8f gap is reused for both spacers: one after the heading line and
                    // one before the price line.
                    val gap: Float = 8f
                    SpacerLayout.spacer(composer, Modifiers.height(modifier, gap))
                    Text("\u2022 Brands pay you a daily rate to show their ad on your reels", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    Text("\u2022 You keep 60% of every sponsorship", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    Text("\u2022 Blue tick, custom reel covers and sponsor links in bio", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    SpacerLayout.spacer(composer, Modifiers.height(modifier, gap))
                    // getProductPrice returns a nullable string. If it returns "₹49" the line reads
                    // "₹49/month · cancel anytime"; if it returns null the fixed "₹29/month" is
                    // used, so the price line is never empty.
                    val price: String = (BillingManager.getProductPrice("verified_monthly"))?.plus("/month") ?: "\u20B929/month"
                    // This is the only text in the column that sets its own color and size, muted
                    // and 13, so its flag arguments differ from the plain labels above it.
                    Text(price.plus(" \u00B7 cancel anytime"), null, WalletColors.muted, FontSizes.fontSize(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    // Closes the node opened by startReusableNode, so it must come after the last
                    // child and always pair with that call.
                    composer.endNode()
                }
                unit
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Delete your account?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Type DELETE to confirm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("@", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(UiHelpers.closeIcon(), "Remove", null, WalletColors.muted, composer, 3120, 4)
                }
                unit
            }
            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Link title (e.g. Shop my outfit)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("https://\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                unit
            }
            12 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits exactly what id 0 emits, yet the two are separate branches, so editing
                    // one does not change the other.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
                }
                unit
            }
            else -> {
                // The else branch serves id 13, the highest id the companion creates, and would
                // also serve any other id outside 0 to 12.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The share icon is built once and cached
                    var shareIcon: ImageVector? = b_2.e
                    // Building runs only while the stored field is null; once it is set, every
                    // later call reuses the same vector.
                    if (shareIcon == null) {
                        // The vector gets one path, filled with a solid black brush.
                        val imageVectorBuilder: ImageVectorBuilder = ImageVectorBuilder("Filled.Share", false)
                        val fillType: Int = VectorDefaults.fillType
                        val fill: SolidColor = SolidColor(Color.Black)
                        val pathBuilder: PathBuilder = PathBuilder()
                        // The path starts at absolute (18, 16.08), and relative commands offset
                        // from the current point. So the first curve ends at (18 − 1.96, 16.08 +
                        // 0.77) = (16.04, 16.85), and reordering or dropping any command shifts
                        // every point after it.
                        pathBuilder.moveTo(18.0f, 16.08f)
                        pathBuilder.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        pathBuilder.lineTo(8.91f, 12.7f)
                        pathBuilder.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        // reflectiveCurveToRelative mirrors the previous curve's second control
                        // point to get its own first control point, so it depends on the curve
                        // call just before it.
                        pathBuilder.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
                        pathBuilder.lineToRelative(7.05f, -4.11f)
                        pathBuilder.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                        pathBuilder.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                        pathBuilder.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        pathBuilder.lineTo(8.04f, 9.81f)
                        pathBuilder.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        pathBuilder.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        pathBuilder.lineToRelative(7.12f, 4.16f)
                        pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        pathBuilder.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        pathBuilder.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        pathBuilder.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
                        // close joins the pen back to the subpath start before the collected nodes
                        // are added as one filled path.
                        pathBuilder.close()
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, fill)
                        shareIcon = imageVectorBuilder.build()
                        // Storing the built vector in b_2.e means later calls find it non-null and
                        // skip the builder.
                        b_2.e = shareIcon
                    }
                    // The icon is passed the content description "Share profile", unlike untitled
                    // icons such as the badge in id 2.
                    Icon(shareIcon, "Share profile", null, 0L, composer, 48, 12)
                }
                unit
            }
        }
        return unit
    }

    /**
     * Each constant wraps one id from 0 to 13. backIcon and backNavigationIcon emit the same back
     * arrow through separate branches.
     */
    companion object {
        @JvmField val backIcon = ProfileScreenLambdas(0)
        @JvmField val pricePerDayLabel = ProfileScreenLambdas(1)
        @JvmField val badgeIcon = ProfileScreenLambdas(2)
        @JvmField val usernameLabel = ProfileScreenLambdas(3)
        @JvmField val verifyPromptLabel = ProfileScreenLambdas(4)
        /**
         * This is the only instance that creates its own layout node and reads BillingManager
         * while composing.
         */
        @JvmField val verificationInfo = ProfileScreenLambdas(5)
        @JvmField val deleteAccountTitle = ProfileScreenLambdas(6)
        @JvmField val deleteConfirmLabel = ProfileScreenLambdas(7)
        @JvmField val atPrefix = ProfileScreenLambdas(8)
        @JvmField val removeIcon = ProfileScreenLambdas(9)
        @JvmField val linkTitleLabel = ProfileScreenLambdas(10)
        @JvmField val linkUrlPlaceholder = ProfileScreenLambdas(11)
        @JvmField val backNavigationIcon = ProfileScreenLambdas(12)
        @JvmField val shareProfileIcon = ProfileScreenLambdas(13)
    }
}
