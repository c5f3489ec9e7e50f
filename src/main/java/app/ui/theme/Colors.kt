/*
 * Single colours of the reel and username pieces (the app's accent and secondary text colour), the
 * chat's "Seen" label and the background behind the main screen; the referral rows' accent, muted
 * text and reward (the coin gold) colours; Gold, the top supporters' crown and credits; MutedText,
 * the ad-space panel's notes.
 */
package app.ui.theme

import app.ui.AppPalette

val Accent = AppPalette.Accent
val TextMuted = AppPalette.TextSecondary
val Muted = AppPalette.TextSecondary
val SeenText = AppPalette.TextSecondary
val AppBackground = AppPalette.Background
val AccentColor = Accent
val MutedTextColor = TextMuted
val RewardColor = app.theme.GoldColor
val Gold = app.theme.GoldColor
val MutedText = TextMuted
