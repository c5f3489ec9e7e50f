/*
 * The pager's semantics block (paging up and down, or left and right): the library's own lambda.
 */
package app.compose

fun pagerSemantics(isVertical: Boolean, state: Any?, scope: Any?): Any =
    libraryLambda("androidx.compose.foundation.pager.PagerKt\$pagerSemantics\$1", isVertical, state, scope)
