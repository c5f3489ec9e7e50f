/*
 * The names the profile labels use for compose-ui's Modifier (and its empty companion), the start
 * alignment and materializing a modifier (Z.a_2.d).
 */
package ui

import androidx.compose.runtime.Composer

typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {
    val INSTANCE get() = this
}

object Alignment {
    val start = androidx.compose.ui.Alignment.Start
}

object ModifierComposer {
    fun materialize(composer: Composer, modifier: Modifier) = Z.a_2.d(composer, modifier)
}
