/*
 * The minified build's name for foundation's pager snap layout info provider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package e5

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState

fun e_2(state: PagerState, calculateFinalSnappingBound: (Float, Float, Float) -> Float,
        snapDistance: PagerSnapDistance): SnapLayoutInfoProvider =
    androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider(state, snapDistance, calculateFinalSnappingBound)
