/*
 * The minified build's names for compose-ui's Modifier, Alignment and modifier materialising, as
 * Kotlin callers name them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias q_2 = Modifier
typealias c_2 = Alignment.Horizontal
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical
typealias d_2 = Alignment

object n_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment's constants. */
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

object a_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Modifier.then. */
infix fun androidx.compose.ui.Modifier.k(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
