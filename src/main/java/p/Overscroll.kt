/*
 * The minified build's names for foundation's overscroll and scroll clipping, as the comments sheet
 * file's scrollingContainer copy reads them: q0_2.a the overscroll configuration's composition
 * local, p0_2 that configuration, n_2 the Android edge effect built from it, n0_2.c the no-op
 * effect, r0_2 an effect (b() its modifier), A_2 the vertical (c) and horizontal (b) clips.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package p

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

typealias p0_2 = OverscrollConfiguration
typealias n_2 = AndroidEdgeEffectOverscrollEffect
typealias r0_2 = OverscrollEffect

fun OverscrollEffect.b(): Modifier = effectModifier

object q0_2 {
    @JvmField val a = LocalOverscrollConfiguration
}

object n0_2 {
    @JvmField val c: OverscrollEffect = NoOpOverscrollEffect
}

object A_2 {
    @JvmField val c: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
    @JvmField val b: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)
}
