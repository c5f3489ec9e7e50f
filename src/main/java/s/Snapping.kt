/*
 * The minified build's name for foundation's snap position: m_2 (a = Start).
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package s

import androidx.compose.foundation.gestures.snapping.SnapPosition

/** A snap position; a is SnapPosition.Start. */
abstract class m_2 : SnapPosition {
    companion object {
        @JvmField val a: m_2 = object : m_2(), SnapPosition by SnapPosition.Start {}
    }
}
