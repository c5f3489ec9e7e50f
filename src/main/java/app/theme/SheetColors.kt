/*
 * Single colours of the reel sheets (share and shower): the app's secondary text and the card
 * surface the sheets are drawn on (their accent is Accent).
 */
package app.theme

import app.ui.AppPalette

val TextMuted = AppPalette.TextSecondary
val SheetBackground = AppPalette.Surface
