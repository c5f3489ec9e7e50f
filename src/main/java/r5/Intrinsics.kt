/*
 * The minified build's names for the stdlib intrinsics' continuation wrappers: b_2 and c_2 run a
 * suspend block once as a new coroutine (without and with a context of its own), d_2 and e_2 wrap
 * a completion so a suspend function can run in it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package r5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

private fun start(label: Int, result: Result<Any?>, block: () -> Any?): Any? = when (label) {
    0 -> { result.getOrThrow(); block() }
    1 -> result.getOrThrow()
    else -> error("This coroutine had already completed")
}

class b_2(completion: Continuation<*>, private val receiver: Any?, private val block: (Any?, Any?) -> Any?) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = start(label++, result) { block(receiver, this) }
}

class c_2(completion: Continuation<*>, context: CoroutineContext, private val block: (Any?, Any?) -> Any?,
          private val receiver: Any?) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = start(label++, result) { block(receiver, this) }
}

class d_2(completion: Continuation<*>) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

class e_2(completion: Continuation<*>, context: CoroutineContext) : ContinuationImpl(completion as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
