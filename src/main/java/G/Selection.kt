/*
 * The minified build's names for foundation's text-selection pieces: Selection (p_2), its
 * AnchorInfo (o_2: offset b, selectableId c), SingleSelectionLayout (N_2), SelectableInfo (n_2) and
 * BoundaryFunction (j_2). Foundation keeps them internal, so they stand here with the members the
 * minified code reads. t_2 and s_2 are the two lazy values of
 * updateSelectionBoundary: the line of the moving handle, and that handle snapped to the word
 * boundary on its line.
 */
package G

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class o_2(@JvmField val a: ResolvedTextDirection, @JvmField val b: Int, @JvmField val c: Long)

class p_2(@JvmField val a: o_2, @JvmField val b: o_2, @JvmField val c: Boolean)

interface N_2 {
    /** Cross status, unboxed: 1 crossed, 2 not crossed, 3 collapsed. */
    fun e(): Int
    /** Whether the start handle is the one moving. */
    val b: Boolean
    /** The selectable's info (an n_2). */
    val d: Any?
}

interface n_2 {
    val b: Int
    val c: Int
    val d: Int
    /** The selectable's TextLayoutResult. */
    val e: Any?
    fun a(offset: Int): o_2
}

fun interface j_2 {
    fun a(info: n_2, offset: Int): Long
}

class t_2(private val info: n_2, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = (info.e as TextLayoutResult).getLineForOffset(offset)
}

class s_2(
    private val info: n_2,
    private val offset: Int,
    private val otherOffset: Int,
    private val layout: N_2,
    private val currentLine: Lazy<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        val text = info.e as TextLayoutResult
        val line = currentLine.value as Int
        val lastLine = text.lineCount - 1
        val word = text.getWordBoundary(offset)
        val start = if (text.getLineForOffset(word.start) == line) word.start else text.getLineStart(minOf(line, lastLine))
        val end = if (text.getLineForOffset(word.end) == line) word.end else text.getLineEnd(minOf(line, lastLine))
        if (start == otherOffset) return info.a(end)
        if (end == otherOffset) return info.a(start)
        val middle = (start + end) / 2
        val towardStart = layout.b xor (layout.e() == 1)
        return info.a(if (towardStart) (if (offset <= middle) start else end) else (if (offset >= middle) end else start))
    }
}
