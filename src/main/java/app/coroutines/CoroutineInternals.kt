/*
 * Stand-ins for two kotlinx-coroutines pieces the library keeps private, as LazyRowContent's
 * completion handlers (kinds 2 and 3) read them: the Handler dispatcher with its handler, and a
 * Mutex waiter with the owner it locks for.
 */
package app.coroutines

class HandlerContext(@JvmField val handler: android.os.Handler)

class CancellableContinuationWithOwner(@JvmField val owner: Any?)
