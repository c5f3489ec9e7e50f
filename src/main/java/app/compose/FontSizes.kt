/*
 * A text size in sp, packed into a long as the compiled-form Text calls pass it.
 */
package app.compose

object FontSizes {
    /** n.sp: the float's bits with the Sp unit type above them. */
    @JvmStatic fun fontSize(sp: Int): Long = (sp.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or 0x100000000L
}
