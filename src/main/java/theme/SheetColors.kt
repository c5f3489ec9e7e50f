/*
 * Single colours of the reel sheets (share and shower): the app's accent, secondary text and the
 * card surface the sheets are drawn on.
 */
package theme

import app.ui.WalletColors

val Accent = WalletColors.Accent
val TextMuted = WalletColors.TextSecondary
val SheetBackground = WalletColors.surface
