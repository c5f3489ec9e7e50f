/* The minified build's kotlin holder: o is lazy(mode, initializer). */
package j2

object b_2 {
    @JvmStatic fun o(mode: LazyThreadSafetyMode, initializer: () -> Any?) = lazy(mode, initializer)
}
