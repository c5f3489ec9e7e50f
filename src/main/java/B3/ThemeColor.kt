/*
 * The minified build's holder of the app's accent colour, unboxed: b_2.a (the reel dialogs' Send
 * icon tint, the sponsor form's pay button).
 */
package B3

object b_2 {
    @JvmField val a = app.ui.AppPalette.Accent.value.toLong()
}
