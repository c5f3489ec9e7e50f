/* The minified build's kotlin.text holder: J0 is takeLast with its arguments swapped. */
package H5

object g_2 {
    @JvmStatic fun J0(n: Int, text: String) = text.takeLast(n)
}
