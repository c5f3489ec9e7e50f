/*
 * The minified build's holder of foundation's Modifier.scrollable with an overscroll effect and a
 * bring-into-view spec (a_2.b).
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    fun b(modifier: Modifier, state: ScrollableState, orientation: Orientation, overscrollEffect: OverscrollEffect?,
          enabled: Boolean, reverseDirection: Boolean, flingBehavior: FlingBehavior?,
          interactionSource: MutableInteractionSource?, bringIntoViewSpec: BringIntoViewSpec?) =
        modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource,
            bringIntoViewSpec)
}
