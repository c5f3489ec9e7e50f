/*
 * The names the profile labels use for a text size in sp, packed as the minified build passes it
 * (p0.c_2.C), and the verified badge icon.
 */
package style

object FontSizes {
    fun fontSize(sp: Int) = p0.c_2.C(sp)
    fun badge() = p0.c_2.F()
}
