/*
 * Single colours of the profile header and its reel tiles, from the app's dark palette: accent
 * (primary), secondary text (muted), gold for credits and gifts, a blue for categories and dark
 * greys for the tiles and the "Following" button.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val PrimaryColor = app.ui.AppPalette.Accent
val MutedColor = app.ui.AppPalette.TextSecondary
val GoldColor = Color(0xFFFFC83D)
val GiftColor = GoldColor
val CategoryColor = Color(0xFF3DA9FC)
val FollowingColor = Color(0xFF2E2E38)
val TileBackground = Color(0xFF1C1C24)
