/*
 * A TextRange packed into a long, start in the high half and end in the low one, as UiHelpers'
 * selection and handwriting helpers pass ranges: Zero, the empty range at 0, and collapsed, whether
 * start equals end; MultiParagraph.packedRangeForRect (granularity 1 is by words, any other by
 * characters) and TextLayoutResult.packedWordBoundary give their ranges packed.
 */
package app.util

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

object PackedTextRange {
    @JvmField val Zero = 0L

    @JvmStatic fun collapsed(range: Long) = (range shr 32).toInt() == range.toInt()

    fun of(start: Int, end: Int) = (start.toLong() shl 32) or end.toLong()

    fun of(range: TextRange) = of(range.start, range.end)
}

fun MultiParagraph.packedRangeForRect(rect: Rect, granularity: Int, strategy: TextInclusionStrategy) =
    PackedTextRange.of(getRangeForRect(rect, if (granularity == 1) TextGranularity.Word else TextGranularity.Character, strategy))

fun TextLayoutResult.packedWordBoundary(offset: Int) = PackedTextRange.of(getWordBoundary(offset))
