/*
 * composableLambdaInstance as the creator and follower-tier lists call it: their row contents are
 * already functions of the arity a lazy list calls (scope, index, composer, changed), while a
 * ComposableLambda, implementing every arity, fails a cast to any but its first; so the content
 * itself is handed on.
 */
package app.ui

@Suppress("UNUSED_PARAMETER")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any = block
