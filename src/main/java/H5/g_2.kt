/* The minified build's kotlin.text holder: J0 is takeLast with its arguments swapped, r0 isBlank, K0 trim. */
package H5

object g_2 {
    @JvmStatic fun J0(n: Int, text: String) = text.takeLast(n)
    @JvmStatic fun r0(text: CharSequence) = text.isBlank()
    @JvmStatic fun K0(text: CharSequence) = text.trim()
}
