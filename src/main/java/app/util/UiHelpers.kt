/*
 * Collects helpers shared by the app's Android and Compose code. The instance methods turn font
 * descriptions or font resources into Typeface objects. The companion holds static functions that
 * do several jobs: they build and cache vector icons in static fields, answer character and string
 * questions, and do float and bit arithmetic. They also map text positions and rectangles to
 * selection ranges and anchors, edit Object arrays by copying, and render the stats chart, the
 * stat card, the campaign stats screen and the new-reel screen. The screen functions take a
 * composer and a changed bitmask, and keep per-screen values in slots read with composer.rememberedValue and
 * written with updateRememberedValue. Each one ends by storing an object of its matching *Restart class,
 * built from its original arguments, on the scope returned by endRestartGroup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import app.compose.LibraryComposables
import app.compose.Modifiers
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import app.compose.BoxLayout
import app.compose.RowLayout
import app.compose.RuntimeCalls
import app.compose.ImageVectorBuilder
import app.compose.FontSizes
import app.compose.ComposeNodeSetters
import app.compose.SpacerLayout
import app.compose.ColumnLayout
import app.compose.KeyHashes
import app.compose.Outlines
import app.compose.Material3
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import app.compose.PickOrRequestContract
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.work.WorkManager
import app.coroutines.Coroutines
import app.reel.ClearStateClick
import app.reel.CoverPickClick
import app.reel.CoverPickedHandler
import app.reel.DeletePrepFile
import app.reel.NewReelLabels
import app.reel.NewReelRestart
import app.reel.PickVideoClick
import app.reel.PostButtonContent
import app.reel.PostReelClick
import app.reel.ReelScreenDisposer
import app.reel.TextStateSetter
import app.reel.VideoPickedHandler
import app.stats.CampaignStatsList
import app.stats.CampaignStatsRestart
import app.stats.LoadCampaignStats
import app.stats.NavBackClick
import app.stats.StatCardRestart
import app.stats.StatsChartRestart
import app.theme.ScreenColors
import app.ui.PromoSectionLambdas
import com.valnolia.app.data.DayStat
import com.valnolia.app.data.Repo
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import f0.*
import u.k0_2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.RandomAccess
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.compose.NodeUpdater
import app.compose.ComposableLambdas

/**
 * Subclasses must supply createFromFamilyEntry and createFromFontInfo. The remaining instance
 * methods have base behaviour that a subclass may override.
 */
abstract class UiHelpers {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    // Picks the font closest to regular weight (400), preferring non-italic.
    open fun findBestFont(fonts: Array<FontInfo>): FontInfo? {
        // The score is twice the distance of font.weight from 400, plus one when font.isItalic is true, and
        // the lowest score wins. For example, weight=700 with isItalic=false scores 600, while weight=400 with
        // isItalic=true scores 1. The strict comparison keeps the earlier font on a tie, and an empty
        // array returns null.
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - 400) * 2 + (if (font.isItalic) 1 else 0)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Each subclass decides how a FontFamilyFilesResourceEntry and the resources become a Typeface; the nullable
     * return type lets it report failure as null.
     */
    abstract fun createFromFamilyEntry(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>): Typeface? {
        // The base version always throws, so any subclass that is asked to use the list-based path
        // has to override it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * A null file from getTempFile returns null before anything else happens. copyToFile must return true
     * before Typeface.createFromFile reads the path; false, or any RuntimeException, yields null.
     * The finally block deletes the file on every exit, success included, once createFromFile has
     * returned.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, path: String): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Static helpers. Three of the icon fields below start null and are filled on first use by
     * deleteIcon, replyIcon and searchIcon.
     */
    companion object {
        /**
         * Result of replyIcon. It stays null until the first call, after which that same instance
         * is returned.
         */
        @JvmField
        var replyIconCache: ImageVector? = null

        @JvmField
        var extraIconCache: ImageVector? = null

        /**
         * Result of deleteIcon, stored on its first call and returned unchanged afterwards.
         */
        @JvmField
        var deleteIconCache: ImageVector? = null

        @JvmField
        var spareIconCache: ImageVector? = null

        /**
         * Result of searchIcon, stored on its first call and returned unchanged afterwards.
         */
        @JvmField
        var searchIconCache: ImageVector? = null

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        fun equalsIgnoreCase(a: String, b: String): Boolean {
            // Compares ASCII letters case-insensitively and every other character exactly.
            // Identity returns true and a length mismatch returns false before any character is
            // read.
            val len = a.length
            if (a === b) return true
            if (len != b.length) return false
            for (i in 0 until len) {
                val c1 = a[i]
                val c2 = b[i]
                if (c1 != c2) {
                    // OR-ing with 0x20 folds 'A'..'Z' onto 'a'..'z', and subtracting 97 maps
                    // letters to 0..25. Any other char lands outside that range, and values below
                    // 97 wrap to large chars. Example: 'Q' and 'q' both give 16 and match, while
                    // '@' gives 96-97, which wraps to 0xFFFF and returns false. Only unequal pairs
                    // reach this test, and both must fold to the same letter.
                    val u1 = ((c1.code or 0x20) - 97).toChar()
                    val u2 = ((c2.code or 0x20) - 97).toChar()
                    if (u1 >= '\u001a' || u1 != u2) return false
                }
            }
            return true
        }

        // Bit-trick estimate of the cube root refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The raw float bits, widened to Long and masked to 33 bits, are divided by 3 and
            // offset by a fixed constant to give a first estimate.
            val bits = value.toRawBits().toLong()
            var x = Float.fromBits(((bits and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
            // Each of these two lines is one Newton step for x³ = value, computed as x - (x -
            // value/x²)/3. For value 8, an estimate of exactly 2 stays 2, because 8/4 equals 2.
            x -= (x - value / (x * x)) * 0.33333333f
            x -= (x - value / (x * x)) * 0.33333333f
            return x
        }

        @JvmStatic
        fun deleteIcon(): ImageVector {
            // Returns the cached icon when present; otherwise it builds the icon once and stores
            // it in deleteIconCache, so later calls get the same instance.
            val cached = deleteIconCache
            if (cached != null) {
                return cached
            }
            // The builder gets the name "Filled.Delete" and false. The shape is two subpaths, each
            // started by path.moveTo and ended by path.close, whose node list path.nodes goes to ImageVectorBuilder.addPath with the
            // fill SolidColor(Color.Black) before builder.b produces the icon.
            val builder = ImageVectorBuilder("Filled.Delete", false)
            val fill = SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder()
            path.moveTo(6.0f, 19.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(7.0f)
            path.horizontalLineTo(6.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(19.0f, 4.0f)
            path.horizontalLineToRelative(-3.5f)
            path.lineToRelative(-1.0f, -1.0f)
            path.horizontalLineToRelative(-5.0f)
            path.lineToRelative(-1.0f, 1.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineTo(4.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            deleteIconCache = icon
            return icon
        }

        // Returns the line under the position, or -1 when it lies outside the text by more than the touch slop.
        @JvmStatic
        fun lineIndexForPosition(paragraph: MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
            // Slop is 0 without a view configuration, which makes every bound exact. The line
            // comes from getLineForVerticalPosition at f0.c_2.e(position). That same value must then lie
            // between getLineTop(line) and getLineBottom(line), each widened by slop. Separately,
            // f0.c_2.d(position) must lie between 0 and paragraph.width, also widened by slop.
            // Example: with slop 8, line top 100 and line bottom 120, the value 93 passes and 91
            // returns -1.
            val slop: Float = if (viewConfiguration != null) viewConfiguration.handwritingGestureLineMargin else 0.0f
            val line = paragraph.getLineForVerticalPosition(f0.c_2.e(position))
            if (!(f0.c_2.e(position) < paragraph.getLineTop(line) - slop) && !(f0.c_2.e(position) > paragraph.getLineBottom(line) + slop)
                && !(f0.c_2.d(position) < -slop) && !(f0.c_2.d(position) > paragraph.width + slop)
            ) {
                return line
            }
            return -1
        }

        @JvmStatic
        fun rangeInRect(state: LegacyTextFieldState, rect: Rect, granularity: Int): Long {
            // The paragraph from state.layoutResult and the coordinates from state.layoutCoordinates
            // are both required; if either is null the result is the Zero range. Otherwise
            // rect.h(coordinates.screenToLocal(0L)) is passed to packedRangeForRect with the granularity and
            // ContainsCenter, and the packed Long it returns comes back unchanged.
            val layoutResult = state.layoutResult
            val paragraph = if (layoutResult != null) layoutResult.value.multiParagraph else null
            val coordinates = state.layoutCoordinates
            val adjustment = TextInclusionStrategy.ContainsCenter
            return if (paragraph != null && coordinates != null) {
                paragraph.packedRangeForRect(rect.h(coordinates.screenToLocal(0L)), granularity, adjustment)
            } else {
                PackedTextRange.Zero
            }
        }

        @JvmStatic
        fun replyIcon(): ImageVector {
            // Same caching as deleteIcon, stored in replyIconCache. Here the shape is written as
            // an explicit node list of eight nodes ending with PathNode.Close, in a list of capacity 32,
            // and the builder receives true where the other icons pass false.
            val cached = replyIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("AutoMirrored.Filled.Reply", true)
            val fill = SolidColor(androidx.compose.ui.graphics.Color.Black)
            val nodes = ArrayList<Any>(32)
            nodes.add(PathNode.MoveTo(10.0f, 9.0f))
            nodes.add(PathNode.VerticalTo(5.0f))
            nodes.add(PathNode.RelativeLineTo(-7.0f, 7.0f))
            nodes.add(PathNode.RelativeLineTo(7.0f, 7.0f))
            nodes.add(PathNode.RelativeVerticalTo(-4.1f))
            nodes.add(PathNode.RelativeCurveTo(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f))
            nodes.add(PathNode.RelativeCurveTo(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f))
            nodes.add(PathNode.Close)
            ImageVectorBuilder.addPath(builder, nodes, fill)
            val icon = builder.build()
            replyIconCache = icon
            return icon
        }

        @JvmStatic
        fun searchIcon(): ImageVector {
            // Cached in searchIconCache after the first build. The outer shape and the inner
            // subpath are two path.moveTo to path.close groups, handed to ImageVectorBuilder.addPath with the same fill as the
            // other icons.
            val cached = searchIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("Filled.Search", false)
            val fill = SolidColor(androidx.compose.ui.graphics.Color.Black)
            val path = PathBuilder()
            path.moveTo(15.5f, 14.0f)
            path.horizontalLineToRelative(-0.79f)
            path.lineToRelative(-0.28f, -0.27f)
            path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.lineToRelative(0.27f, 0.28f)
            path.verticalLineToRelative(0.79f)
            path.lineToRelative(5.0f, 4.99f)
            path.lineTo(20.49f, 19.0f)
            path.lineToRelative(-4.99f, -5.0f)
            path.close()
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            searchIconCache = icon
            return icon
        }

        @JvmStatic
        fun bitToIndex(type: Int): Int {
            // Maps each single bit from 1 to 256 to its position, so 1 gives 0, 16 gives 4 and 256
            // gives 8. Any other value throws IllegalArgumentException with a message built by
            // appending type to that text. This includes 0, combined bits such as 3, and 512.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type)
            }
        }

        @JvmStatic
        fun readBitField5(bitfield: Int, offset: Int): Int {
            // Extracts five bits starting at offset. The mask drops the sign bits brought in by
            // shr, so the result is always 0..31, even for negative input. Example: 864 with
            // offset 5 gives 27, since 864 = 27 * 32.
            return (bitfield shr offset) and 0x1F
        }

        @JvmStatic
        fun readBitField5Alt(value: Int, shift: Int): Int {
            // Same extraction as readBitField5. For example, value 0x3E0 with shift 5 gives 31,
            // because 0x3E0 = 31 * 32.
            return (value shr shift) and 0x1F
        }

        @JvmStatic
        fun isPunctuation(codepoint: Int): Boolean {
            // Character.getType returns an Int category, which is narrowed to Byte to compare with
            // the Byte constants of Character. Only the seven punctuation categories return true.
            // So '-' and '!' count, while '$' (a currency symbol) and '+' (a math symbol) do not.
            val cat = Character.getType(codepoint).toByte()
            return cat == Character.CONNECTOR_PUNCTUATION ||
                    cat == Character.DASH_PUNCTUATION ||
                    cat == Character.END_PUNCTUATION ||
                    cat == Character.INITIAL_QUOTE_PUNCTUATION ||
                    cat == Character.FINAL_QUOTE_PUNCTUATION ||
                    cat == Character.OTHER_PUNCTUATION ||
                    cat == Character.START_PUNCTUATION
        }

        @JvmStatic
        fun isWhitespace(codepoint: Int) = Character.isWhitespace(codepoint) || codepoint == 0xA0

        @JvmStatic
        fun isWhitespaceExceptNewline(codepoint: Int) = isWhitespace(codepoint) && when (Character.getType(codepoint).toByte()) {
            Character.LINE_SEPARATOR, Character.PARAGRAPH_SEPARATOR -> false
            else -> codepoint != '\n'.code
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Not clamped: fraction 0 gives start, 1 gives stop, and values outside 0..1
            // extrapolate. For start 0, stop 8 and fraction 0.25 the result is 2.
            return start * (1 - fraction) + stop * fraction
        }

        @JvmStatic
        fun lerp(fraction: Float, start: Int, stop: Int): Int {
            // Note that fraction comes first here. The difference is scaled in double and rounded
            // with Math.round, which rounds halves up. Start 10, stop 20, fraction 0.25 gives 10 +
            // round(2.5) = 13, while start 20, stop 10 gives 20 + round(-2.5) = 18.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Keys of the arguments that are neither nullable nor have a default value and are reported missing.
        @JvmStatic
        fun missingRequiredArguments(map: Map<*, *>, isMissing: (Any?) -> Any?): ArrayList<Any?> {
            // The first pass keeps entries whose value has both isNullable and isDefaultValuePresent false,
            // in the map's iteration order, and the LinkedHashMap carries that order into the
            // result. Every value must be a non-null NavArgument, because the !! operators throw on null.
            val required = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                val argument = entry.value as NavArgument?
                val isNullable: Boolean? = argument?.isNullable
                if (!isNullable!! && !argument!!.isDefaultValuePresent) {
                    required.put(entry.key, entry.value)
                }
            }
            // The second pass asks isMissing about each kept key, which must be a String for the
            // cast, and returns the keys for which it answered true. An empty map gives an empty
            // list without calling isMissing.
            val keys: Iterable<*> = required.keys
            val result = ArrayList<Any?>()
            for (key in keys) {
                if (isMissing.invoke(key as String) as Boolean) {
                    result.add(key)
                }
            }
            return result
        }

        @JvmStatic
        fun toIntRect(rect: Rect): IntRect {
            // Each edge is rounded on its own with Math.round, halves going up: 1.5 becomes 2 and
            // -1.5 becomes -1. The integer width can therefore differ by one from the rounded
            // float width.
            return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
        }

        // Runs the block without dispatching and returns its result, or the suspended marker while children still complete.
        @JvmStatic
        fun startUndispatched(coroutine: ScopeCoroutine, receiver: ScopeCoroutine, block: (Any?, Any?) -> Any?): Any? {
            // The block is invoked directly inside this call with receiver and coroutine. Anything
            // it throws is caught and wrapped as CompletedExceptionally(false, e), so a failure takes the same path
            // as a normal result.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(false, e)
            }
            // If the block itself returned COROUTINE_SUSPENDED, that marker is returned as is.
            // Otherwise the result goes to coroutine.makeCompletingOnce. A state identical to Coroutines.COMPLETING_WAITING_CHILDREN also yields
            // COROUTINE_SUSPENDED, a CompletedExceptionally state rethrows its cause, and any
            // other state is returned through Coroutines.unboxState.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.makeCompletingOnce(result)
                if (state !== Coroutines.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    outcome = Coroutines.unboxState(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun rgbaString(color: Int): String {
            // Red, green and blue stay 0..255 integers, while alpha is scaled to 0..1 and printed
            // with three decimals. Locale.US keeps the decimal separator a dot whatever the
            // default locale is. Example: 0x80FF0000 gives "rgba(255,0,0,0.502)", since 128/255 is
            // about 0.50196.
            val parts = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *parts)
        }

        @JvmStatic
        fun toLowerAscii(value: String): String {
            // Returns the same String instance when no 'A'..'Z' is present. Otherwise only ASCII
            // capitals from the first one onward are flipped with xor 0x20. Other characters are
            // left alone, including non-ASCII letters, so "ÄBc" becomes "Äbc".
            val firstUpperIdx = value.indexOfFirst { it in 'A'..'Z' }
            if (firstUpperIdx < 0) return value
            val out = value.toCharArray()
            for (i in firstUpperIdx until out.size) {
                val c = out[i]
                if (c in 'A'..'Z') out[i] = (c.code xor 0x20).toChar()
            }
            return String(out)
        }

        @JvmStatic
        fun toUpperAscii(value: String): String {
            // Mirror of toLowerAscii: only 'a'..'z' are flipped, starting at the first one, and
            // the input instance comes back when there is none. For example, "x-1y" becomes
            // "X-1Y".
            val firstLowerIdx = value.indexOfFirst { it in 'a'..'z' }
            if (firstLowerIdx < 0) return value
            val out = value.toCharArray()
            for (i in firstLowerIdx until out.size) {
                val c = out[i]
                if (c in 'a'..'z') out[i] = (c.code xor 0x20).toChar()
            }
            return String(out)
        }

        @JvmStatic
        fun requireThat(value: Any?, message: String, predicate: Boolean) {
            // A true predicate does nothing. A false one throws PreconditionFailedException with a message
            // built from message and value, and value is used for nothing else.
            if (!predicate) {
                throw PreconditionFailedException(message + value)
            }
        }

        // Bar chart of the last 14 days: impressions as full bars, clicks as inner bars, plus a legend.
        @JvmStatic
        fun statsChart(stats: List<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-103010471)
            // Bits 1..2 of changed describe stats. When they are zero, composer.changedInstance(stats) decides,
            // adding 4 when it returns true and 2 otherwise. The body is skipped only when the low
            // two bits of dirty equal exactly 2 and composer.skipping is true. So changed 0 with changedInstance
            // false gives 2 and may skip, while a true one gives 4, whose low bits are 0, so the chart
            // is drawn.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(stats)) 4 else 2) or changed else changed
            if ((dirty and 3) != 2 || !composer.skipping) {
                val size = stats.size
                val recent: Iterable<*>
                // Lists of up to 14 entries are copied by toList as they are; longer lists keep only
                // their last 14. For example, with 20 entries, indices 6 to 19 are copied in
                // order. A RandomAccess list is copied by index, and any other list through an
                // iterator started at size - 14.
                if (14 >= size) {
                    recent = stats.toList()
                } else {
                    val lastDays = ArrayList<Any?>(14)
                    if (stats is RandomAccess) {
                        for (index in size - 14 until size) {
                            lastDays.add(stats[index])
                        }
                    } else {
                        val listIterator = stats.listIterator(size - 14)
                        while (listIterator.hasNext()) {
                            lastDays.add(listIterator.next())
                        }
                    }
                    recent = lastDays
                }
                val iterator = recent.iterator()
                // The largest impressions value among the kept days sets the scale; with no days
                // it stays null.
                val maxImpressions: Long?
                if (!iterator.hasNext()) {
                    maxImpressions = null
                } else {
                    var largest = (iterator.next() as DayStat).impressions
                    while (iterator.hasNext()) {
                        val impressions = (iterator.next() as DayStat).impressions
                        if (largest.compareTo(impressions) < 0) {
                            largest = impressions
                        }
                    }
                    maxImpressions = largest
                }
                // That maximum (or 1 when there were no days) is kept at least 1 by coerceAtLeast. The
                // resulting maxValue is the divisor for both bar kinds below, so impressions and
                // clicks share one scale.
                val maxValue = (maxImpressions ?: 1L).coerceAtLeast(1L)
                val chartModifier = Modifier.fillMaxWidth().height(140.dp)
                val gap = 4f
                // A row of day columns spaced by gap 4. Every node block in this file follows the
                // same sequence: startReusableNode, then createNode with the factory when inserting is true or useNode
                // otherwise, then NodeUpdater.set for measure policy, locals, composite key and modifier, closed
                // later by a matching composer.endNode().
                val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(gap.dp), Alignment.Bottom, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(chartModifier)
                val rowFactory = ComposeNodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, ComposeNodeSetters.setLocals)
                val rowSetKey = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    KeyHashes.write(rowKey, composer, rowKey, rowSetKey)
                }
                NodeUpdater.set(composer, rowModifier, ComposeNodeSetters.setModifier)
                val rowScope = k0_2.a
                composer.startReplaceGroup(-774777345)
                val statIterator = recent.iterator()
                val rectangle = RectangleShape
                val baseModifier = Modifier
                // One column per kept day, stacked as the formatted impression count, the bar box
                // and the day label.
                while (statIterator.hasNext()) {
                    val stat = statIterator.next() as DayStat
                    val columnModifier = rowScope.a(baseModifier, true).fillMaxHeight()
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Bottom, Alignment.CenterHorizontally, composer, 54)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setCompositeKey = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        KeyHashes.write(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val countText = formatCount(stat.impressions)
                    val smallFont = FontSizes.fontSize(9)
                    val muted = ScreenColors.textMuted
                    Material3.Text(countText, null, muted, smallFont, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131058)
                    val fillWidth = Modifier.fillMaxWidth()
                    // Bar height is impressions as a percentage of maxValue, so the busiest day
                    // gets 100; for example, 125 of 500 gives 25. Heights below 2 are raised to 2,
                    // so a day with zero impressions still shows a sliver.
                    val impressionsPercent = stat.impressions * 100.0f
                    val maxFloat = maxValue.toFloat()
                    var barHeight = Dp(impressionsPercent / maxFloat)
                    val minHeight = Dp(2f)
                    if (barHeight.compareTo(minHeight) < 0) {
                        barHeight = minHeight
                    }
                    val barModifier = fillWidth.height(barHeight)
                    var clicksHeight = 0f
                    // The first two corner sizes equal gap and the last two are zero; the same
                    // shape clips the outer bar of every day.
                    val barShape = RoundedCornerShape(CornerSize(gap.dp), CornerSize(gap.dp), CornerSize(0.dp), CornerSize(0.dp))
                    val barBackground = barModifier.clip(barShape).background(ScreenColors.accent,
                        rectangle)
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(barBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        KeyHashes.write(boxKey, composer, boxKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val boxScope = BoxScopeAlign.INSTANCE
                    // Clicks use the same percentage of maxValue, so 50 clicks with maxValue 500
                    // give 10, drawn inside the outer bar in ScreenColors.accentAlt. Days with zero
                    // impressions keep 0 here, and this inner bar has no minimum height.
                    if (stat.impressions > 0L) {
                        clicksHeight = stat.clicks * 100.0f / maxFloat
                    }
                    BoxLayout.box(boxScope.align(baseModifier, Alignment.BottomCenter).then(fillWidth).height(
                        clicksHeight.dp).background(ScreenColors.accentAlt, rectangle),
                        composer, 0)
                    composer.endNode()
                    // The day label is the last 2 characters of stat.day and uses the same muted
                    // colour as the count above the bar.
                    Material3.Text(stat.day.takeLast(2), null, muted, FontSizes.fontSize(9), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
                // The legend row pairs a swatch in ScreenColors.accent with " Views   " and one in
                // ScreenColors.accentAlt with " Clicks", matching the outer and inner bar colours.
                val legendModifier = Modifiers.padding(baseModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val centerVertically = Alignment.CenterVertically
                val legendPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val legendKey = composer.compoundKeyHash
                val legendLocals = composer.currentCompositionLocalMap
                val legendMaterialized = composer.materialize(legendModifier)
                val legendFactory = ComposeNodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(legendFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, legendPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, legendLocals, ComposeNodeSetters.setLocals)
                val legendSetKey = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != legendKey) {
                    KeyHashes.write(legendKey, composer, legendKey, legendSetKey)
                }
                NodeUpdater.set(composer, legendMaterialized, ComposeNodeSetters.setModifier)
                val swatch = 10f
                BoxLayout.box(baseModifier.size(swatch.dp).background(
                    ScreenColors.accent, rectangle), composer, 6)
                val legendFont = FontSizes.fontSize(11)
                val legendColor = ScreenColors.textMuted
                Material3.Text(" Views   ", null, legendColor, legendFont, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131058)
                BoxLayout.box(baseModifier.size(swatch.dp).background(
                    ScreenColors.accentAlt, rectangle), composer, 6)
                Material3.Text(" Clicks", null, legendColor, FontSizes.fontSize(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131058)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // This runs on both the drawn and skipped paths. The stored StatsChartRestart receives
            // the original changed value, not dirty.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(StatsChartRestart(stats, changed, 0))
            }
        }

        @JvmStatic
        fun statCard(label: String, value: String, caption: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1413754618)
            // Each parameter has a three-bit slot in changed: label at bits 0..2, value at 3..5,
            // caption at 6..8 and modifier at 9..11. A zero slot is filled from composer.changed. It
            // gets 4, 32, 256 or 2048 when f returns true, and 2, 16, 128 or 1024 when it returns
            // false.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(caption)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 selects bit 0 plus the lower flag bit of each slot, and 1170 is 2+16+128+1024.
            // So the body is skipped only when every slot holds that value-2 pattern, bit 0 is
            // clear and composer.skipping is true. A single true from composer.changed breaks the match:
            // value giving 32 leaves 1154 after masking.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val cardModifier = modifier.clip(RoundedCornerShape(14.dp)).background(
                    ScreenColors.surface, RectangleShape).padding(12.dp)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(cardModifier)
                val nodeFactory = ComposeNodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, columnLocals, ComposeNodeSetters.setLocals)
                val setCompositeKey = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashes.write(columnKey, composer, columnKey, setCompositeKey)
                }
                NodeUpdater.set(composer, columnMaterialized, ComposeNodeSetters.setModifier)
                val muted = ScreenColors.textMuted
                // Each text call receives its parameter's slot moved into bits 1..3 and ORed with
                // fixed flags. The label uses dirty directly, the value uses dirty shr 3 and the
                // caption uses dirty shr 6.
                Material3.Text(label, null, muted, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, (dirty and 0xe) or 0xd80, 0, 131058)
                val valueWeight = FontWeight.ExtraBold
                // The value line passes 0L as its colour and valueWeight as its weight, unlike the
                // muted label and caption around it.
                Material3.Text(value, null, 0L, FontSizes.fontSize(22), null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, ((dirty shr 3) and 0xe) or 0x30c00, 0, 131030)
                Material3.Text(caption, null, muted, FontSizes.fontSize(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, ((dirty shr 6) and 0xe) or 0xd80, 0, 131058)
                composer.endNode()
            }
            // The restart object keeps label, value, caption, modifier and the original changed
            // value.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(StatCardRestart(label, value, caption, modifier, changed, 1))
            }
        }

        @JvmStatic
        fun createParagraph(
            text: String,
            style: TextStyle,
            constraints: Long,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            spanStyles: List<AnnotatedString.Range<SpanStyle>>?,
            maxLines: Int,
            mask: Int
        ): Paragraph {
            val empty = emptyList<Nothing>()
            // Bit 0x20 of mask replaces spanStyles with empty, the same value always passed as
            // the placeholders of ParagraphIntrinsics. The paragraph is then built with maxLines, false and
            // the constraints.
            val spans = if ((mask and 0x20) != 0) empty else spanStyles
            return Paragraph(ParagraphIntrinsics(text, style, spans ?: empty, empty, density, fontFamilyResolver),
                Constraints(constraints), maxLines, false)
        }

        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): Rect {
            // Right adds f0.f_2.d(size) to left, and bottom adds f0.f_2.b(size) to top. Offset
            // parts 10 and 20 with size parts 30 and 40 give (10, 20, 40, 60).
            val left = f0.c_2.d(offset)
            val top = f0.c_2.e(offset)
            val startX = f0.c_2.d(offset)
            val right = f0.f_2.d(size) + startX
            val startY = f0.c_2.e(offset)
            val bottom = f0.f_2.b(size) + startY
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun campaignStatsScreen(nav: NavHostController, sponsorshipId: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(990620605)
            // nav uses slot bits 0..2, compared with changedInstance, and sponsorshipId uses bits 3..5,
            // compared with changed. The 0x13 == 18 test means both slots hold the value-2
            // pattern with bit 0 clear, which together with composer.skipping skips the body.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(nav)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(sponsorshipId)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(139984127)
                // idChanged is true only when the id slot holds 32, whether set by the caller or
                // by composer.changed above. It forces the flow and the loader below to be rebuilt for
                // the new id.
                val idChanged = (dirty and 0x70) == 32
                var flow = composer.rememberedValue()
                val empty = Composer.Empty
                // The flow from Repo.sponsorshipFlow is created on the first pass, when
                // composer.rememberedValue() still returns the marker Composer.Empty, or when the id changed. It is
                // written back with updateRememberedValue, so other passes read the same flow.
                if (idChanged || flow === Composer.Empty) {
                    flow = Repo.sponsorshipFlow(sponsorshipId)
                    composer.updateRememberedValue(flow)
                }
                composer.endReplaceGroup()
                // The state starts at null, so until the flow emits, the loading branch further
                // down is shown.
                val sponsorshipState = RuntimeCalls.collectAsState(flow as Flow<Any?>, null, null, composer, 48, 2)
                composer.startReplaceGroup(139987021)
                var dayStatsHolder = composer.rememberedValue()
                val emptyList = emptyList<Nothing>()
                val policy = structuralEqualityPolicy<Any?>()
                // dayStatsState and reelsState start as the empty list emptyList with policy
                // structuralEqualityPolicy. They are created once, independent of the id, and both are handed to
                // LoadCampaignStats and CampaignStatsList.
                if (dayStatsHolder === Composer.Empty) {
                    dayStatsHolder = mutableStateOf(emptyList, policy)
                    composer.updateRememberedValue(dayStatsHolder)
                }
                val dayStatsState = dayStatsHolder as MutableState<Any?>
                var reelsHolder = Outlines.nextGroupSlot(139989373, composer, false)
                if (reelsHolder === empty) {
                    reelsHolder = mutableStateOf(emptyList, policy)
                    composer.updateRememberedValue(reelsHolder)
                }
                val reelsState = reelsHolder as MutableState<Any?>
                composer.endReplaceGroup()
                val sponsorship = sponsorshipState.value as Sponsorship?
                val impressions: Long? = sponsorship?.impressions
                composer.startReplaceGroup(139993095)
                var loader = composer.rememberedValue()
                if (idChanged || loader === Composer.Empty) {
                    loader = LoadCampaignStats(sponsorshipId, dayStatsState, reelsState, null)
                    composer.updateRememberedValue(loader)
                }
                composer.endReplaceGroup()
                // LoadCampaignStats receives the id and the two list states. It is rebuilt only on
                // the first pass or when the id changes, and runs as the LaunchedEffect (RuntimeCalls.LaunchedEffect) of
                // sponsorshipId and impressions.
                RuntimeCalls.LaunchedEffect(sponsorshipId, impressions, loader as (Any?, Any?) -> Any?, composer)
                val baseModifier = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val screenModifier = fillMaxSize.background(ScreenColors.background, RectangleShape).statusBarsPadding()
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(screenModifier)
                val nodeFactory = ComposeNodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeNodeSetters.setLocals
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setCompositeKey = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashes.write(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = ComposeNodeSetters.setModifier
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(1585016615)
                val centerVertically = Alignment.CenterVertically
                val headerPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = composer.materialize(baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    KeyHashes.write(headerKey, composer, headerKey, setCompositeKey)
                }
                NodeUpdater.set(composer, headerMaterialized, setModifier)
                composer.startReplaceGroup(-1524675382)
                val navChanged = composer.changedInstance(nav)
                // The back click is rebuilt whenever changedInstance(nav) is true, so it always
                // captures the current nav.
                var backClick = composer.rememberedValue()
                if (navChanged || backClick === Composer.Empty) {
                    backClick = NavBackClick(nav, 2)
                    composer.updateRememberedValue(backClick)
                }
                composer.endReplaceGroup()
                Material3.IconButton(backClick as () -> Unit, null, false, null, null, PromoSectionLambdas.backIcon, composer, 196608, 30)
                Material3.Text("Campaign stats", null, 0L, FontSizes.fontSize(20), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131030)
                composer.endNode()
                val current = sponsorshipState.value as Sponsorship?
                composer.startReplaceGroup(-87414230)
                // A null sponsorship shows only a progress spinner in ScreenColors.accent inside a full-size box
                // centred with Alignment.Center; the list is not built in that case.
                if (current == null) {
                    val loadingPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val loadingKey = composer.compoundKeyHash
                    val loadingLocals = composer.currentCompositionLocalMap
                    val loadingMaterialized = composer.materialize(fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, loadingPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, loadingLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != loadingKey) {
                        KeyHashes.write(loadingKey, composer, loadingKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, loadingMaterialized, setModifier)
                    Material3.CircularProgressIndicator(null, ScreenColors.accent, 0.0f, 0L, 0, composer, 48, 29)
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    // The "d MMM" format follows the default locale and is created anew each time
                    // this branch runs.
                    val dateFormat = SimpleDateFormat("d MMM", Locale.getDefault())
                    val listModifier = Modifiers.padding(baseModifier, 16f, 0.0f, 2)
                    val spacing = Arrangement.spacedBy(12.dp)
                    composer.startReplaceGroup(-87400528)
                    // The list content is rebuilt whenever changedInstance returns true for the
                    // sponsorship, the date format or nav; otherwise it is read back from the
                    // slot.
                    val contentInvalid = composer.changedInstance(current) or composer.changedInstance(dateFormat) or composer.changedInstance(nav)
                    var content = composer.rememberedValue()
                    if (contentInvalid || content === Composer.Empty) {
                        val listContent = CampaignStatsList(current, dateFormat, dayStatsState, reelsState, nav)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    composer.endReplaceGroup()
                    j1.b_2.b(listModifier, null, null, false, spacing, null, null, false, content as (Any?) -> Unit, composer, 24582,
                        238)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(CampaignStatsRestart(nav, changed, 0, sponsorshipId))
            }
        }

        /** The new-reel screen, as the route routers call it. */
        @JvmStatic
        @Composable
        fun showReelUploadScreen(nav: NavHostController, profile: UserProfile) = newReelScreen(nav, profile, currentComposer, 0)

        @JvmStatic
        fun newReelScreen(nav: NavHostController, profile: UserProfile, composer: Composer, changed: Int) {
            var currentProfile = profile
            composer.startRestartGroup(-1878749107)
            // nav uses slot bits 0..2 and profile uses bits 3..5, both compared with changedInstance.
            // The skip test is the same 0x13 == 18 check as in campaignStatsScreen.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(nav)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(profile)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // context comes from the composition local LocalContext.
                // coroutineScope is the scope of the remembered holder in the first slot, which RuntimeCalls.rememberCoroutineScopeHolder
                // creates on the first pass.
                val context = composer.consume(LocalContext)
                val rememberedScope = composer.rememberedValue()
                val empty = Composer.Empty
                val coroutineScope = ((if (rememberedScope === Composer.Empty) RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) else rememberedScope)
                        as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val uid = profile.uid
                composer.startReplaceGroup(-1056870211)
                val uidChanged = composer.changed(uid)
                var userFlow = composer.rememberedValue()
                // The user flow is rebuilt only when composer.changed returns true for the uid. Its
                // state starts at the profile argument. Any non-null value replaces currentProfile
                // for everything below, including the verified checks and the post click.
                if (uidChanged || userFlow === Composer.Empty) {
                    userFlow = Repo.userFlow(profile.uid)
                    composer.updateRememberedValue(userFlow)
                }
                composer.endReplaceGroup()
                // dirty and 0x70 forwards profile's slot bits to collectAsState (RuntimeCalls.collectAsState).
                val latest = RuntimeCalls.collectAsState(userFlow as Flow<Any?>, profile, null, composer, dirty and 0x70, 2).value as UserProfile?
                if (latest != null) {
                    currentProfile = latest
                }
                // Each holder below is created once, with its start value and policy structuralEqualityPolicy, and
                // read through Outlines.nextGroupSlot with a fixed key afterwards. In order they hold: video Uri,
                // thumbnail, cover, duration 0L, caption "", posting false, error null, media list
                // empty, checking false, preparing false, preparation id, preparation file and
                // posted false.
                composer.startReplaceGroup(-1056866472)
                var videoUriHolder = composer.rememberedValue()
                val policy = structuralEqualityPolicy<Any?>()
                if (videoUriHolder === Composer.Empty) {
                    videoUriHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(videoUriHolder)
                }
                val videoUriState = videoUriHolder as MutableState<Any?>
                var thumbHolder = Outlines.nextGroupSlot(-1056864517, composer, false)
                if (thumbHolder === empty) {
                    thumbHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(thumbHolder)
                }
                val thumbState = thumbHolder as MutableState<Any?>
                var coverHolder = Outlines.nextGroupSlot(-1056862597, composer, false)
                if (coverHolder === empty) {
                    coverHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(coverHolder)
                }
                val coverState = coverHolder as MutableState<Any?>
                var durationHolder = Outlines.nextGroupSlot(-1056860592, composer, false)
                if (durationHolder === empty) {
                    durationHolder = mutableStateOf(0L, policy)
                    composer.updateRememberedValue(durationHolder)
                }
                val durationState = durationHolder as MutableState<Any?>
                var captionHolder = Outlines.nextGroupSlot(-1056858960, composer, false)
                if (captionHolder === empty) {
                    captionHolder = mutableStateOf("", policy)
                    composer.updateRememberedValue(captionHolder)
                }
                val captionState = captionHolder as MutableState<Any?>
                var postingHolder = Outlines.nextGroupSlot(-1056857261, composer, false)
                if (postingHolder === empty) {
                    postingHolder = mutableStateOf(false, policy)
                    composer.updateRememberedValue(postingHolder)
                }
                val postingState = postingHolder as MutableState<Any?>
                var errorHolder = Outlines.nextGroupSlot(-1056855589, composer, false)
                if (errorHolder === empty) {
                    errorHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(errorHolder)
                }
                val errorState = errorHolder as MutableState<Any?>
                var mediaListHolder = Outlines.nextGroupSlot(-1056853657, composer, false)
                if (mediaListHolder === empty) {
                    mediaListHolder = mutableStateOf(emptyList<Nothing>(), policy)
                    composer.updateRememberedValue(mediaListHolder)
                }
                val mediaListState = mediaListHolder as MutableState<Any?>
                var checkingHolder = Outlines.nextGroupSlot(-1056851277, composer, false)
                if (checkingHolder === empty) {
                    checkingHolder = mutableStateOf(false, policy)
                    composer.updateRememberedValue(checkingHolder)
                }
                val checkingState = checkingHolder as MutableState<Any?>
                var preparingHolder = Outlines.nextGroupSlot(-1056848557, composer, false)
                if (preparingHolder === empty) {
                    preparingHolder = mutableStateOf(false, policy)
                    composer.updateRememberedValue(preparingHolder)
                }
                val preparingState = preparingHolder as MutableState<Any?>
                var prepIdHolder = Outlines.nextGroupSlot(-1056843397, composer, false)
                if (prepIdHolder === empty) {
                    prepIdHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(prepIdHolder)
                }
                val prepIdState = prepIdHolder as MutableState<Any?>
                var prepFileHolder = Outlines.nextGroupSlot(-1056841383, composer, false)
                if (prepFileHolder === empty) {
                    prepFileHolder = mutableStateOf(null, policy)
                    composer.updateRememberedValue(prepFileHolder)
                }
                val prepFileState = prepFileHolder as MutableState<Any?>
                var postedHolder = Outlines.nextGroupSlot(-1056839501, composer, false)
                if (postedHolder === empty) {
                    postedHolder = mutableStateOf(false, policy)
                    composer.updateRememberedValue(postedHolder)
                }
                val postedState = postedHolder as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1056832774)
                val contextChanged = composer.changedInstance(context)
                var disposer = composer.rememberedValue()
                if (contextChanged || disposer === Composer.Empty) {
                    // ReelScreenDisposer is rebuilt when the context changes. It receives the
                    // posted state and the preparation id and file states, the same pair
                    // cancelPreparation clears, and is the DisposableEffect (RuntimeCalls.DisposableEffect) keyed on Unit.
                    disposer = ReelScreenDisposer(postedState, context, prepIdState, prepFileState)
                    composer.updateRememberedValue(disposer)
                }
                composer.endReplaceGroup()
                RuntimeCalls.DisposableEffect(Unit, disposer as (Any?) -> Unit, composer)
                // Both pickers use PickOrRequestContract(1), PickVisualMedia, as their contract. VideoPickedHandler
                // receives the error, preparation, video, thumbnail, duration, preparing, media list and
                // checking states plus currentProfile. It is rebuilt when context, scope or
                // currentProfile changes.
                val videoContract = PickOrRequestContract(1)
                composer.startReplaceGroup(-1056826576)
                val videoPickInvalid = composer.changedInstance(context) or composer.changedInstance(coroutineScope) or composer.changedInstance(currentProfile)
                var onVideoPicked = composer.rememberedValue()
                if (videoPickInvalid || onVideoPicked === Composer.Empty) {
                    onVideoPicked = VideoPickedHandler(context, coroutineScope, errorState, prepIdState, prepFileState,
                        videoUriState, thumbState, durationState, preparingState, mediaListState, currentProfile, checkingState)
                    composer.updateRememberedValue(onVideoPicked)
                }
                composer.endReplaceGroup()
                val videoLauncher = LibraryComposables.rememberLauncherForActivityResult(videoContract, onVideoPicked as (Any?) -> Unit, composer, 0)
                val coverContract = PickOrRequestContract(1)
                composer.startReplaceGroup(-1056770764)
                val coverContextChanged = composer.changedInstance(context)
                var onCoverPicked = composer.rememberedValue()
                if (coverContextChanged || onCoverPicked === Composer.Empty) {
                    // The cover handler needs only the context and coverState, and is rebuilt only
                    // when the context changes.
                    onCoverPicked = CoverPickedHandler(context, coverState, 0)
                    composer.updateRememberedValue(onCoverPicked)
                }
                composer.endReplaceGroup()
                val coverLauncher = LibraryComposables.rememberLauncherForActivityResult(coverContract, onCoverPicked as (Any?) -> Unit, composer, 0)
                val baseModifier = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val background = ScreenColors.background
                val rectangle = RectangleShape
                val scrollModifier = fillMaxSize.background(background, rectangle).statusBarsPadding().verticalScroll(
                    n5.z_2.p(composer))
                val gap = 16f
                val paddedModifier = scrollModifier.padding(gap.dp)
                val top = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(paddedModifier)
                val nodeFactory = ComposeNodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeNodeSetters.setLocals
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setCompositeKey = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashes.write(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = ComposeNodeSetters.setModifier
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                Material3.Text("New reel", null, 0L, FontSizes.fontSize(22), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199686, 0, 131030)
                SpacerLayout.spacer(composer, baseModifier.height(gap.dp))
                val pickersPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(12.dp), Alignment.Top, composer, 6)
                val pickersKey = composer.compoundKeyHash
                val pickersLocals = composer.currentCompositionLocalMap
                val pickersMaterialized = composer.materialize(baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, pickersPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, pickersLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != pickersKey) {
                    KeyHashes.write(pickersKey, composer, pickersKey, setCompositeKey)
                }
                NodeUpdater.set(composer, pickersMaterialized, setModifier)
                val rowScope = k0_2.a
                val videoTileClipped = rowScope.a(baseModifier, true).aspectRatio(9f / 16f).clip(
                    RoundedCornerShape(gap.dp))
                val surface = ScreenColors.surface
                val videoTileBackground = videoTileClipped.background(surface, rectangle)
                // Both picker tiles are disabled while postingState is true, so the video and
                // cover cannot be picked again during a post.
                val videoTileEnabled = !(postingState.value as Boolean)
                composer.startReplaceGroup(-472320176)
                val videoLauncherChanged = composer.changedInstance(videoLauncher)
                var pickVideo = composer.rememberedValue()
                if (videoLauncherChanged || pickVideo === Composer.Empty) {
                    pickVideo = PickVideoClick(videoLauncher, 1)
                    composer.updateRememberedValue(pickVideo)
                }
                composer.endReplaceGroup()
                val videoTile = Modifiers.clickable(videoTileBackground, videoTileEnabled, null,
                    pickVideo as () -> Unit, 6)
                val center = Alignment.Center
                val videoBoxPolicy = BoxLayout.measurePolicy(center, false)
                val videoBoxKey = composer.compoundKeyHash
                val videoBoxLocals = composer.currentCompositionLocalMap
                val videoBoxMaterialized = composer.materialize(videoTile)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, videoBoxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, videoBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != videoBoxKey) {
                    KeyHashes.write(videoBoxKey, composer, videoBoxKey, setCompositeKey)
                }
                NodeUpdater.set(composer, videoBoxMaterialized, setModifier)
                // shown stays Unit when a thumbnail exists, and the thumbnail is drawn at full
                // size. A null thumbnail sets shown to null, and that alone selects the
                // placeholder column with the emoji, "Pick video" and "up to 90s".
                val thumbnail = thumbState.value as Bitmap?
                composer.startReplaceGroup(-58064689)
                var shown: Unit? = Unit
                if (thumbnail == null) {
                    shown = null
                } else {
                    k1.c_2.b(thumbnail.asImageBitmap(), fillMaxSize, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-58064784)
                val centerHorizontally = Alignment.CenterHorizontally
                if (shown == null) {
                    val placeholderPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                    val placeholderKey = composer.compoundKeyHash
                    val placeholderLocals = composer.currentCompositionLocalMap
                    val placeholderMaterialized = composer.materialize(baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, placeholderPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, placeholderLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != placeholderKey) {
                        KeyHashes.write(placeholderKey, composer, placeholderKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, placeholderMaterialized, setModifier)
                    Material3.Text("\ud83c\udfac", null, 0L, FontSizes.fontSize(36), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131062)
                    val muted = ScreenColors.textMuted
                    Material3.Text("Pick video", null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 390, 0, 131066)
                    Material3.Text("up to 90s", null, muted, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3462, 0, 131058)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
                val coverTileBackground = Modifiers.tileAspectRatio(
                    rowScope.a(baseModifier, true)).clip(RoundedCornerShape(gap.dp)).background(surface,
                    rectangle)
                // Non-verified creators get a thin outline around the cover tile.
                val borderWidth = if (currentProfile.isVerified) 0f else 1f
                val outline = ScreenColors.outline
                val coverTileBordered = coverTileBackground.border(borderWidth.dp, outline.copy(alpha = 0.5f), RoundedCornerShape(gap.dp))
                val coverTileEnabled = !(postingState.value as Boolean)
                composer.startReplaceGroup(-472292479)
                // CoverPickClick receives currentProfile, the cover launcher and nav, and is
                // rebuilt when any of them changes. The same tile therefore serves verified and
                // unverified creators.
                val coverClickInvalid = composer.changedInstance(currentProfile) or composer.changedInstance(coverLauncher) or composer.changedInstance(nav)
                var pickCover = composer.rememberedValue()
                if (coverClickInvalid || pickCover === Composer.Empty) {
                    pickCover = CoverPickClick(currentProfile, coverLauncher, nav, 1)
                    composer.updateRememberedValue(pickCover)
                }
                composer.endReplaceGroup()
                val coverTile = Modifiers.clickable(coverTileBordered, coverTileEnabled, null,
                    pickCover as () -> Unit, 6)
                val coverBoxPolicy = BoxLayout.measurePolicy(center, false)
                val coverBoxKey = composer.compoundKeyHash
                val coverBoxLocals = composer.currentCompositionLocalMap
                val coverBoxMaterialized = composer.materialize(coverTile)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, coverBoxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, coverBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != coverBoxKey) {
                    KeyHashes.write(coverBoxKey, composer, coverBoxKey, setCompositeKey)
                }
                NodeUpdater.set(composer, coverBoxMaterialized, setModifier)
                // With a cover set, the tile shows it full size. Without one, it shows an icon,
                // "Custom cover" and a hint, where the icon, its tint and the hint text all depend
                // on currentProfile.isVerified.
                val cover = coverState.value as Bitmap?
                if (cover != null) {
                    composer.startReplaceGroup(-58032410)
                    k1.c_2.b(cover.asImageBitmap(), fillMaxSize, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1798879065)
                    val hintModifier = baseModifier.padding(8.dp)
                    val hintPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                    val hintKey = composer.compoundKeyHash
                    val hintLocals = composer.currentCompositionLocalMap
                    val hintMaterialized = composer.materialize(hintModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, hintPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, hintLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hintKey) {
                        KeyHashes.write(hintKey, composer, hintKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, hintMaterialized, setModifier)
                    Material3.Icon(if (currentProfile.isVerified) Icons.Filled.Verified else Icons.Filled.Lock, null, null,
                        if (currentProfile.isVerified) androidx.compose.ui.graphics.Color(4282231292L) else outline, composer, 48, 4)
                    SpacerLayout.spacer(composer, baseModifier.height(6.dp))
                    Material3.Text("Custom cover", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196614, 0, 131038)
                    Material3.Text(if (currentProfile.isVerified) "Tap to choose" else "For \u2714 verified creators\nTap to get the badge",
                        null, ScreenColors.textMuted, FontSizes.fontSize(11), null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 130546)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endNode()
                composer.startReplaceGroup(-637603556)
                // "Remove cover" appears only while a cover bitmap is set. Its ClearStateClick on
                // coverState is created once, since coverState itself is never replaced.
                if (coverState.value as Bitmap? != null) {
                    val muted = ScreenColors.textMuted
                    val captionFont = FontSizes.fontSize(12)
                    val removeModifier = Modifiers.padding(baseModifier, 0.0f, 6f, 0.0f, 0.0f, 13)
                    composer.startReplaceGroup(-637599744)
                    var removeCover = composer.rememberedValue()
                    if (removeCover === Composer.Empty) {
                        removeCover = ClearStateClick(coverState, 6)
                        composer.updateRememberedValue(removeCover)
                    }
                    composer.endReplaceGroup()
                    Material3.Text("Remove cover", Modifiers.clickable(removeModifier, false, null,
                        removeCover as () -> Unit, 7), muted, captionFont, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3462, 0, 131056)
                }
                composer.endReplaceGroup()
                SpacerLayout.spacer(composer, baseModifier.height(gap.dp))
                val caption = captionState.value as String
                val fillMaxWidth = Modifier.fillMaxWidth()
                composer.startReplaceGroup(-637596790)
                // TextStateSetter for captionState is created once; the field always shows
                // captionState's current value.
                var onCaptionChange = composer.rememberedValue()
                if (onCaptionChange === Composer.Empty) {
                    onCaptionChange = TextStateSetter(captionState, 5)
                    composer.updateRememberedValue(onCaptionChange)
                }
                composer.endReplaceGroup()
                Material3.OutlinedTextField(caption, onCaptionChange as (Any?) -> Unit, fillMaxWidth, false, false, null, NewReelLabels.captionLabel,
                    null, null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, null, composer,
                    1573296, 100663296, 0, 8126392)
                val smallGap = 8f
                SpacerLayout.spacer(composer, baseModifier.height(smallGap.dp))
                Material3.Text("Your reel is being prepared while you type, then uploads in the background \u2014 keep scrolling while it posts. A small Clipnest watermark with your @username is added so your video stays credited to you when it's shared.",
                    null, ScreenColors.textMuted, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3462, 0, 131058)
                // A non-null error is shown after an 8 spacer; a null error hides both the spacer
                // and the text.
                val error = errorState.value as String?
                composer.startReplaceGroup(-637582758)
                if (error != null) {
                    SpacerLayout.spacer(composer, baseModifier.height(smallGap.dp))
                    Material3.Text(error, null, androidx.compose.ui.graphics.Color(4294929259L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 384, 0, 131066)
                }
                composer.endReplaceGroup()
                SpacerLayout.spacer(composer, baseModifier.height(20.dp))
                // Post is enabled only when a video is picked and none of posting, checking or
                // preparing is true. For example, a picked video that is still preparing keeps the
                // button disabled.
                val canPost = videoUriState.value as Uri? != null && !(postingState.value as Boolean)
                        && !(checkingState.value as Boolean) && !(preparingState.value as Boolean)
                val buttonColors = Material3.buttonColors(ScreenColors.accent, 0L, composer, 14)
                val buttonModifier = fillMaxWidth.height(52.dp)
                composer.startReplaceGroup(-637573525)
                // PostReelClick is rebuilt when scope, context, currentProfile or nav changes. It
                // receives every state it may read or reset, including posted, caption, duration,
                // media list and error.
                val postInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changedInstance(currentProfile) or
                        composer.changedInstance(nav)
                var onPost = composer.rememberedValue()
                if (postInvalid || onPost === Composer.Empty) {
                    val postClick = PostReelClick(coroutineScope, videoUriState, postingState, context, nav, prepFileState,
                        prepIdState, currentProfile, thumbState, coverState, postedState, captionState, durationState,
                        mediaListState, errorState)
                    composer.updateRememberedValue(postClick)
                    onPost = postClick
                }
                composer.endReplaceGroup()
                // The button content is built by PostButtonContent from the posting, checking and
                // preparing states, so its label can follow the same flags that disable it.
                Material3.Button(onPost as () -> Unit, buttonModifier, canPost, null, buttonColors, null, null, null, null,
                    ComposableLambdas.remember(1152698791, PostButtonContent(postingState, checkingState, preparingState, 0), composer),
                    composer, 805306416, 488)
                composer.endNode()
            }
            // The stored NewReelRestart gets the original profile argument, not currentProfile,
            // together with nav and changed.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(NewReelRestart(nav, profile, changed, 2))
            }
        }

        // Cancels the pending preparation work, deletes its file in the background and clears both states.
        @JvmStatic
        fun cancelPreparation(context: Context, prepIdState: MutableState<Any?>, prepFileState: MutableState<Any?>) {
            // Work is cancelled and DeletePrepFile is started only when both id and file are set.
            // The unique work name is "prep_" plus the id, so id "a1" cancels "prep_a1". If only
            // one of them is set, nothing is cancelled or deleted, but both states are still
            // cleared.
            val prepId = prepIdState.value as String?
            val prepFile = prepFileState.value as File?
            if (prepId != null && prepFile != null) {
                WorkManager.getInstance(context).cancelUniqueWork("prep_" + prepId)
                // DeletePrepFile receives the file and id captured above, so clearing the states
                // right after does not change what it works on.
                Coroutines.launch(CoroutineScope(Dispatchers.IO), null, null, DeletePrepFile(prepFile, prepId, null), 3)
            }
            prepIdState.value = null
            prepFileState.value = null
        }

        @JvmStatic
        fun eventsToBundles(events: ArrayList<EventRecord>): ArrayList<Bundle> {
            // One Bundle per event, in list order, with event.type under "event_type" and event.timestamp
            // under "event_timestamp". An empty list gives an empty result.
            val bundles = ArrayList<Bundle>()
            for (event in events) {
                val bundle = Bundle()
                bundle.putInt("event_type", event.type)
                bundle.putLong("event_timestamp", event.timestamp)
                bundles.add(bundle)
            }
            return bundles
        }

        @JvmStatic
        fun adjustedSelection(layout: SingleSelectionLayout, adjustment: BoundaryFunction): Selection {
            // isCrossed is true when layout.crossStatus() returns 1. Both ends are resolved from the same
            // info with that flag, the start with isStart true and the end with false, and the
            // flag is stored in the returned Selection.
            val isCrossed = layout.crossStatus() == 1
            val info = layout.info as SelectableInfo
            return Selection(anchorForBoundary(info, isCrossed, true, adjustment),
                anchorForBoundary(info, isCrossed, false, adjustment), isCrossed)
        }

        @JvmStatic
        fun rangeBetweenRects(state: LegacyTextFieldState, startRect: Rect, endRect: Rect, granularity: Int): Long {
            // When startRange is collapsed, the result is the Zero range at once and endRect is never
            // measured; the end range is handled the same way.
            val startRange = rangeInRect(state, startRect, granularity)
            val result: Long
            if (PackedTextRange.collapsed(startRange)) {
                result = PackedTextRange.Zero
            } else {
                val endRange = rangeInRect(state, endRect, granularity)
                if (PackedTextRange.collapsed(endRange)) {
                    result = PackedTextRange.Zero
                } else {
                    // The upper 32 bits of the start range and the lower 32 bits of the end range
                    // are packed into one range. A start range packing 3 and 7 with an end range packing 12 and
                    // 15 gives the range 3 to 15.
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, start)
                    val end = (endRange and 0xffffffffL).toInt()
                    result = PackedTextRange.of(min, Math.max(end, end))
                }
            }
            return result
        }

        @JvmStatic
        fun insertTwo(index: Int, value1: Any?, value2: Any?, array: Array<Any?>): Array<Any?> {
            // Returns a new array two longer and leaves the input unchanged. Elements before index
            // stay put, and the rest move right by two: [a, b, c] with index 1 and x, y gives [a,
            // x, y, b, c]. index must be within 0..size, or System.arraycopy throws.
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index, newArray, index + 2, array.size - index)
            newArray[index] = value1
            newArray[index + 1] = value2
            return newArray
        }

        @JvmStatic
        fun isDirectionBoundary(layout: TextLayoutResult, offset: Int): Boolean {
            // Inside a line, where offset differs from both getLineStart(line) and getLineEnd(line,
            // false), the test compares getBidiRunDirection at offset and at offset - 1. At either of those
            // line positions it compares getParagraphDirection with getBidiRunDirection at offset instead, so offset
            // - 1 is not read there.
            val line = layout.getLineForOffset(offset)
            return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
                layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
            } else {
                layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            }
        }

        @JvmStatic
        fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Returns a new array two shorter, without the elements at index and index + 1: [a, b,
            // c, d] with index 1 gives [a, d]. The array must hold at least two elements, and
            // index must be within 0..size - 2.
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 2, newArray, index, array.size - index - 2)
            return newArray
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Returns a new array one shorter, without the element at index: [a, b, c] with index
            // 1 gives [a, c]. index must be within 0..size - 1.
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            System.arraycopy(array, 0, newArray, 0, index)
            System.arraycopy(array, index + 1, newArray, index, array.size - index - 1)
            return newArray
        }

        @JvmStatic
        fun updateSelectionAnchor(layout: SingleSelectionLayout, info: SelectableInfo, anchor: Selection.AnchorInfo): Selection.AnchorInfo {
            // offset is the moving handle, the raw start when isStartHandle is true and the raw end otherwise, with
            // the other end as otherOffset. currentLine and adjusted are built by lazy with
            // LazyThreadSafetyMode.NONE and are read through .value only on the branches that use them.
            var result = anchor
            val isStartHandle = layout.isStartHandle
            val rawEndOffset = info.rawEndHandleOffset
            val rawStartOffset = info.rawStartHandleOffset
            val offset = if (isStartHandle) rawStartOffset else rawEndOffset
            val mode = LazyThreadSafetyMode.NONE
            val currentLine = lazy(mode, CurrentRawLine(info, offset))
            val otherOffset = if (isStartHandle) rawEndOffset else rawStartOffset
            val adjusted = lazy(mode, AnchorSnappedToWordBoundary(info, offset, otherOffset, layout, currentLine))
            // An anchor whose selectableId is not 1L always takes the adjusted anchor. Otherwise, an offset
            // equal to the previous handle offset returns the anchor unchanged. A move onto a line other than the one
            // holding the previous offset takes the adjusted anchor.
            if (1L != anchor.selectableId) {
                result = adjusted.value as Selection.AnchorInfo
            } else {
                val previousOffset = info.rawPreviousHandleOffset
                if (offset != previousOffset) {
                    val layoutResult = info.textLayoutResult as TextLayoutResult
                    val previousLine = layoutResult.getLineForOffset(previousOffset)
                    if ((currentLine.value as Number).toInt() != previousLine) {
                        result = adjusted.value as Selection.AnchorInfo
                    } else {
                        val anchorOffset = anchor.offset
                        val wordRange = layoutResult.packedWordBoundary(anchorOffset)
                        // On the same line, the first case applies when there was no previous
                        // offset (-1) or the offset moved in the chosen direction. The direction
                        // is backward when isStartHandle xor (raw start > raw end) holds, and forward
                        // otherwise. Example: an uncrossed start handle moving from 10 to 7
                        // qualifies. That case takes adjusted only when anchor.offset sits at either
                        // packed end of packedWordBoundary(anchor.offset); otherwise, and in every other
                        // case, info.anchorForOffset(offset) is used.
                        if (previousOffset == -1 || offset != previousOffset &&
                            (if (isStartHandle xor (rawStartOffset >= rawEndOffset && rawStartOffset > rawEndOffset))
                                offset < previousOffset else offset > previousOffset)
                        ) {
                            result = if (anchorOffset != (wordRange shr 32).toInt() &&
                                anchorOffset != (0xffffffffL and wordRange).toInt()
                            ) {
                                info.anchorForOffset(offset)
                            } else {
                                adjusted.value as Selection.AnchorInfo
                            }
                        } else {
                            result = info.anchorForOffset(offset)
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun anchorForBoundary(info: SelectableInfo, isCrossed: Boolean, isStart: Boolean, adjustment: BoundaryFunction): Selection.AnchorInfo {
            // The high 32 bits of the range are used when exactly one of isCrossed and isStart is
            // true, and the low 32 bits otherwise. Example: for a range packing 5 and 9, an
            // uncrossed start gives 5 and an uncrossed end gives 9, while a crossed start gives 9
            // and a crossed end gives 5.
            val range = adjustment.getBoundary(info, if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset)
            val offset = if (isCrossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.anchorForOffset(offset.toInt())
        }

        // Appends "?,?,...,?" with the given number of placeholders.
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // count 3 appends "?,?,?", with a comma after every mark but the last. A count of 0 or
            // less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun anchorAtOffset(anchor: Selection.AnchorInfo, info: SelectableInfo, offset: Int): Selection.AnchorInfo {
            // Keeps anchor.selectableId, uses offset as the new offset and takes the direction from (info.textLayoutResult
            // as TextLayoutResult).getBidiRunDirection(offset), which must be a TextLayoutResult, or the cast throws.
            val direction = (info.textLayoutResult as TextLayoutResult).getBidiRunDirection(offset)
            val selectableId = anchor.selectableId
            return Selection.AnchorInfo(direction, offset, selectableId)
        }

        @JvmStatic
        fun composableRoute(
            builder: NavGraphBuilder, route: String, arguments: List<*>?,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit, mask: Int
        ) {
            val emptyArguments: Iterable<*> = emptyList<Any?>()
            // Bit 2 of mask ignores arguments and uses emptyArguments instead. Without that bit,
            // arguments must be non-null, because the cast to a List throws on null.
            val routeArguments = if ((mask and 2) != 0) emptyArguments as List<*> else arguments
            val provider = builder.provider
            // The ComposeNavigator is looked up in builder.provider. Each argument's name and
            // NavArgument are then added to the destination, its transitions are set to null, and
            // the built destination is added to the builder.
            val navigator = provider.getNavigator(ComposeNavigator::class.java)
            val destination = ComposeNavigatorDestinationBuilder(navigator, route, content)
            for (argument in routeArguments as List<NamedNavArgument>) {
                val name = argument.name
                val navArgument = argument.argument
                destination.argument(name, navArgument)
            }
            destination.enterTransition = null
            destination.exitTransition = null
            destination.popEnterTransition = null
            destination.popExitTransition = null
            destination.sizeTransform = null
            builder.addDestination(destination.build())
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // From API 28, Handler.createAsync builds the handler. Below that, the hidden constructor
            // Handler(Looper, Callback, boolean) is called by reflection with a null callback and
            // true. If it cannot be found, accessed or instantiated, a warning is logged and a
            // plain Handler(looper) is returned.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(looper)
            }
            try {
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // If the constructor itself threw, its cause is rethrown unchanged when it is a
                // RuntimeException or an Error, and wrapped in a RuntimeException otherwise.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun createListenerHolder(
            looper: Looper?,
            listener: Any?,
            listenerType: String?
        ): com.google.android.gms.common.api.internal.ListenerHolder<Any?> {
            // listener, looper and listenerType are each passed to checkNotNull (F_2.h) with their own message,
            // in that order, before all three go to the ListenerHolder factory.
            com.google.android.gms.common.internal.F_2.h(listener, "Listener must not be null")
            com.google.android.gms.common.internal.F_2.h(looper, "Looper must not be null")
            com.google.android.gms.common.internal.F_2.h(listenerType, "Listener type must not be null")
            return com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder<Any?>(listener!!, looper!!, listenerType!!)
        }

        // True when the default display is HDR and reports HDR type 1 (Dolby Vision).
        @JvmStatic
        fun supportsDolbyVision(context: Context): Boolean {
            // Uses the "display" service and display id 0. A missing manager or display, or one
            // whose isHdr is false, returns false without reading the HDR capabilities. Otherwise,
            // any entry equal to 1 in supportedHdrTypes returns true.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display: Display? = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
                return false
            }
            return false
        }
    }
}
