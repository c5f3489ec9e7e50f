/*
 * The minified build's name for the pager's semantics block (paging up and down, or left and
 * right): the library's own lambda.
 */
package N2

import app.compose.libraryLambda

fun o_2(isVertical: Boolean, state: Any?, scope: Any?): Any =
    libraryLambda("androidx.compose.foundation.pager.PagerKt\$pagerSemantics\$1", isVertical, state, scope)
