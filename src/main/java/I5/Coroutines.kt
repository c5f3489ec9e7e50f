/*
 * The minified build's names for kotlinx-coroutines completion states, which the library keeps
 * internal: x_2 stands for CompletedExceptionally (built (handled, cause), its cause a); y_2 is the
 * exception a failed library precondition throws.
 */
package I5

class x_2(@JvmField val handled: Boolean, @JvmField val a: Throwable)

class y_2(message: String) : IllegalStateException(message)
