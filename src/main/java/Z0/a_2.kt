/* The minified build's HandlerCompat.Api28Impl: a is Handler.createAsync. */
package Z0

object a_2 {
    @JvmStatic fun a(looper: android.os.Looper): android.os.Handler = android.os.Handler.createAsync(looper)
}
