/*
 * The continuations EditProfile's copies of the stdlib's coroutine intrinsics wrap a suspend
 * block or a completion in: RestrictedSuspendBlockCoroutine and SuspendBlockCoroutine run a suspend
 * block once as a new coroutine (without and with a context of its own), RestrictedSimpleCoroutine
 * and SimpleCoroutine wrap a completion so a suspend function can run in it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.profile.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

private fun start(label: Int, result: Result<Any?>, block: () -> Any?): Any? = when (label) {
    0 -> { result.getOrThrow(); block() }
    1 -> result.getOrThrow()
    else -> error("This coroutine had already completed")
}

class RestrictedSuspendBlockCoroutine(completion: Continuation<*>, private val receiver: Any?,
                                      private val block: (Any?, Any?) -> Any?) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = start(label++, result) { block(receiver, this) }
}

class SuspendBlockCoroutine(completion: Continuation<*>, context: CoroutineContext,
                            private val block: (Any?, Any?) -> Any?, private val receiver: Any?) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = start(label++, result) { block(receiver, this) }
}

class RestrictedSimpleCoroutine(completion: Continuation<*>) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

class SimpleCoroutine(completion: Continuation<*>, context: CoroutineContext) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
