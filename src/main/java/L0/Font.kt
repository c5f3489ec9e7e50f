/*
 * The minified build's names for FontWeight's constants.
 */
package L0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val e = FontWeight.SemiBold
    @JvmField val f = FontWeight.Bold
    @JvmField val q = FontWeight.ExtraBold
}

typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
