/*
 * composableLambdaInstance as the creator and follower-tier lists call it: their row contents are
 * already functions of the arity a lazy list calls (scope, index, composer, changed), while a
 * ComposableLambda, implementing every arity, fails a cast to any but its first; so the content
 * itself is handed on. The header items (CreatorsSheetLambda, ScreenItemsLambda) declare a
 * composable function type as their supertype and so get no erased invoke a list could call: they
 * are handed on as a plain item-content function (scope, composer, changed) that calls them.
 */
package app.ui

import N.composed
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any = block

@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: CreatorsSheetLambda): (LazyItemScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.composed { block(scope) } }

@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: ScreenItemsLambda): (LazyItemScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.composed { block(scope) } }
