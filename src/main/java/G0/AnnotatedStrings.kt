/*
 * The minified build's names for ui-text's AnnotatedString.Builder as withStyle's inlined body uses
 * it: c_2 the builder (a its text, read for its length and appended to; e its style stack, where an
 * added range opens its style; b its span ranges; c(index) closes the styles back to index; d()
 * the string built), b_2 a style range from its start, and B_2 a SpanStyle with colours and sizes
 * unboxed (a bit set in mask leaves that argument, numbered from 0, to its default).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class c_2 {
    private val builder = AnnotatedString.Builder()
    @JvmField val a = Text()
    @JvmField val e = Styles()
    @JvmField val b: MutableList<b_2> = ArrayList()

    fun c(index: Int) {
        builder.pop(index)
        e.size = index
    }

    fun d(): AnnotatedString = builder.toAnnotatedString()

    inner class Text {
        val length: Int get() = builder.length
        fun append(text: String) = builder.append(text)
    }

    inner class Styles {
        var size = 0
            internal set

        fun add(range: b_2) {
            builder.pushStyle(range.item)
            size++
        }
    }
}

/** A style range opened at start (end and tag left to their defaults, as mask 12 says). */
class b_2(@JvmField val item: SpanStyle, @JvmField val start: Int, end: Int, mask: Int)

fun B_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int
): SpanStyle {
    fun given(param: Int) = mask and (1 shl param) == 0
    fun unit(packed: Long, param: Int) =
        if (given(param)) TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L)) else TextUnit.Unspecified
    return SpanStyle(
        if (given(0)) Color(color.toULong()) else Color.Unspecified, unit(fontSize, 1), fontWeight, fontStyle, fontSynthesis,
        fontFamily, fontFeatureSettings, unit(letterSpacing, 7), baselineShift, textGeometricTransform, localeList,
        if (given(11)) Color(background.toULong()) else Color.Unspecified, textDecoration, shadow
    )
}
