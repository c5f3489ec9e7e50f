/*
 * The minified build's compose ui-text names: TextLayoutResult (G_2, with the members the
 * selection code calls), MultiParagraph (n_2), TextStyle (J_2), TextRange on packed longs (I),
 * TextInclusionStrategy.ContainsCenter (E_2.b) and Paragraph (a_2).
 */
package G0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints

typealias G_2 = TextLayoutResult
typealias n_2 = MultiParagraph
typealias J_2 = androidx.compose.ui.text.TextStyle
typealias a_2 = Paragraph

/** A TextRange packed as a long, start in the high half. */
fun pack(range: TextRange) = (range.start.toLong() shl 32) or range.end.toLong()

object I {
    @JvmField val b = 0L
    @JvmStatic fun b(range: Long) = (range shr 32).toInt() == range.toInt()
}

object E_2 {
    @JvmField val b = TextInclusionStrategy.ContainsCenter
}

fun a_2(intrinsics: ParagraphIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Long): Paragraph =
    Paragraph(intrinsics, Constraints(constraints), maxLines, ellipsis)

val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun TextLayoutResult.e(offset: Int) = getLineForOffset(offset)
fun TextLayoutResult.h(line: Int) = getLineStart(line)
fun TextLayoutResult.d(line: Int, visibleEnd: Boolean) = getLineEnd(line, visibleEnd)
fun TextLayoutResult.a(offset: Int) = getBidiRunDirection(offset)
fun TextLayoutResult.i(offset: Int) = getParagraphDirection(offset)
fun TextLayoutResult.k(offset: Int) = pack(getWordBoundary(offset))

fun MultiParagraph.c(y: Float) = getLineForVerticalPosition(y)
fun MultiParagraph.d(line: Int) = getLineTop(line)
fun MultiParagraph.b(line: Int) = getLineBottom(line)
val MultiParagraph.d: Float get() = width
fun MultiParagraph.f(rect: Rect, granularity: Int, strategy: TextInclusionStrategy) =
    pack(getRangeForRect(rect, if (granularity == 1) TextGranularity.Word else TextGranularity.Character, strategy))
