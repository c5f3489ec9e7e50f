/* The minified build's CoroutineSingletons: COROUTINE_SUSPENDED, the marker of a suspended call. */
package r5

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
