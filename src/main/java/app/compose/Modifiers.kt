/*
 * Foundation's modifiers as the compiled-form layouts call them, sizes passed as plain floats (dp)
 * and defaulted arguments picked by a mask: background, clickable and combinedClickable, padding,
 * a picker or reel grid tile's 9:16 aspect ratio, height, size and width.
 */
package app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Modifiers {
    fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

    /** clickable(enabled, onClickLabel, onClick); bits 1 and 2 of mask leave enabled and label to their defaults. */
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int) =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel, null, onClick)

    /** combinedClickable(onLongClick, onClick), every other argument at its default. */
    @OptIn(ExperimentalFoundationApi::class)
    fun combinedClickable(modifier: Modifier, onLongClick: () -> Any?, onClick: () -> Any?) =
        modifier.combinedClickable(onLongClick = { onLongClick() }) { onClick() }

    fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /** padding(start, top, end, bottom); a bit set in mask leaves that side at 0. */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
    /** padding(horizontal, vertical); a bit set in mask leaves that one at 0. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    /** A picker or reel grid tile's 9:16 aspect ratio. */
    fun tileAspectRatio(modifier: Modifier) = modifier.aspectRatio(9f / 16f)

    fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
