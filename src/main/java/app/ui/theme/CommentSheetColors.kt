/*
 * The comments sheet's colours as the Long values it passes: the app's accent and
 * secondary text, and the surface the reel sheets are drawn on.
 */
package app.ui.theme

object CommentSheetColors {
    val accent = app.ui.AppPalette.Accent.value.toLong()
    val muted = app.ui.AppPalette.TextSecondary.value.toLong()
    val sheetBackground = app.theme.SheetBackground.value.toLong()
}
