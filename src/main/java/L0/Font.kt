/* The minified build's FontWeight constants (f Bold, e SemiBold, q ExtraBold) and FontFamily.Resolver (d_2). */
package L0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val f = FontWeight.Bold
    @JvmField val e = FontWeight.SemiBold
    @JvmField val q = FontWeight.ExtraBold
}

typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
