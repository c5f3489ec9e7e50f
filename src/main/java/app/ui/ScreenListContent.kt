/*
 * ScreenListContent is app.ui.LazyRowContent as a LazyRow's content: kind 1 lists the reels the
 * state holds, each drawn by ReelItemRenderer with the nav controller.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

fun ScreenListContent(kind: Int, state: MutableState<*>, nav: NavHostController): LazyListScope.() -> Unit {
    val content = LazyRowContent(kind, state, nav)
    return { content(this) }
}
