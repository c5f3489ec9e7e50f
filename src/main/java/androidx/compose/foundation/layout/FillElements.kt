/*
 * foundation-layout's fill elements (fillMaxWidth, fillMaxHeight, fillMaxSize at full fraction), as
 * the compiled-form layouts read them; kept in the library's package, where FillElement is visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

object FillElements {
    @JvmField val fillMaxWidth: FillElement = FillElement.width(1f)
    @JvmField val fillMaxHeight: FillElement = FillElement.height(1f)
    @JvmField val fillMaxSize: FillElement = FillElement.size(1f)
}
