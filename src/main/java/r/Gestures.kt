/*
 * The minified build's names for foundation's gesture types: X_2 Orientation, t0_2 ScrollableState,
 * U_2 FlingBehavior, e_2 BringIntoViewSpec and h_2.a the composition local that provides it.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package r

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec

typealias X_2 = androidx.compose.foundation.gestures.Orientation
typealias t0_2 = androidx.compose.foundation.gestures.ScrollableState
typealias U_2 = androidx.compose.foundation.gestures.FlingBehavior
typealias e_2 = androidx.compose.foundation.gestures.BringIntoViewSpec

object h_2 {
    @JvmField val a = LocalBringIntoViewSpec
}
