/*
 * The minified build's names for foundation's snapping: h_2 is SnapFlingBehavior, m_2 the snap
 * position (a = Start), and l_2.a the class-init read left by inlining.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package s

import androidx.compose.foundation.gestures.snapping.SnapPosition

typealias h_2 = androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
/** A snap position; a is SnapPosition.Start. */
abstract class m_2 : SnapPosition {
    companion object {
        @JvmField val a: m_2 = object : m_2(), SnapPosition by SnapPosition.Start {}
    }
}

object l_2 {
    @JvmField val a = Unit
}
