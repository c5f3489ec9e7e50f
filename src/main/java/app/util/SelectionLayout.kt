/*
 * Foundation keeps its text-selection types internal, so they stand here with the members
 * UiHelpers' selection helpers read: Selection and its AnchorInfo, SingleSelectionLayout (its
 * cross status, whether the start handle is the one moving, its selectable's info),
 * SelectableInfo (raw handle offsets, the text layout, the anchor at an offset) and
 * BoundaryFunction. CurrentRawLine and AnchorSnappedToWordBoundary are the two lazy values of
 * updateSelectionAnchor: the line of the moving handle, and that handle snapped to the word
 * boundary on its line.
 */
package app.util

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class Selection(@JvmField val start: AnchorInfo, @JvmField val end: AnchorInfo, @JvmField val handlesCrossed: Boolean) {
    class AnchorInfo(@JvmField val direction: ResolvedTextDirection, @JvmField val offset: Int, @JvmField val selectableId: Long)
}

interface SingleSelectionLayout {
    /** Cross status, unboxed: 1 crossed, 2 not crossed, 3 collapsed. */
    fun crossStatus(): Int
    /** Whether the start handle is the one moving. */
    val isStartHandle: Boolean
    /** The selectable's info (a SelectableInfo). */
    val info: Any?
}

interface SelectableInfo {
    val rawStartHandleOffset: Int
    val rawEndHandleOffset: Int
    val rawPreviousHandleOffset: Int
    /** The selectable's TextLayoutResult. */
    val textLayoutResult: Any?
    fun anchorForOffset(offset: Int): Selection.AnchorInfo
}

fun interface BoundaryFunction {
    fun getBoundary(info: SelectableInfo, offset: Int): Long
}

class CurrentRawLine(private val info: SelectableInfo, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = (info.textLayoutResult as TextLayoutResult).getLineForOffset(offset)
}

class AnchorSnappedToWordBoundary(
    private val info: SelectableInfo,
    private val offset: Int,
    private val otherOffset: Int,
    private val layout: SingleSelectionLayout,
    private val currentLine: Lazy<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val text = info.textLayoutResult as TextLayoutResult
        val line = currentLine.value as Int
        val lastLine = text.lineCount - 1
        val word = text.getWordBoundary(offset)
        val start = if (text.getLineForOffset(word.start) == line) word.start else text.getLineStart(minOf(line, lastLine))
        val end = if (text.getLineForOffset(word.end) == line) word.end else text.getLineEnd(minOf(line, lastLine))
        if (start == otherOffset) return info.anchorForOffset(end)
        if (end == otherOffset) return info.anchorForOffset(start)
        val middle = (start + end) / 2
        val towardStart = layout.isStartHandle xor (layout.crossStatus() == 1)
        return info.anchorForOffset(if (towardStart) (if (offset <= middle) start else end) else (if (offset >= middle) end else start))
    }
}
