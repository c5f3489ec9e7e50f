/* The minified build's IO dispatcher (a), what Dispatchers.IO returns. */
package P5

object d_2 {
    @JvmField val a = kotlinx.coroutines.Dispatchers.IO
}
