/*
 * The minified build's names for compose-ui basics: Modifier (q_2, its companion n_2.a, then as
 * k), and the Alignment constants (b_2).
 */
package Z

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias q_2 = Modifier

infix fun Modifier.k(other: Modifier): Modifier = then(other)

object n_2 {
    @JvmField val a: Modifier = Modifier
}

object b_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val e = Alignment.Center
    @JvmField val r = Alignment.BottomCenter
    @JvmField val t = Alignment.Top
    @JvmField val u = Alignment.CenterVertically
    @JvmField val v = Alignment.Bottom
    @JvmField val w = Alignment.Start
    @JvmField val x = Alignment.CenterHorizontally
}
