/*
 * The minified build's names around foundation's lazy layout items: I is LazyLayoutSemanticState,
 * u_2 the restart block of the comments sheet file's SkippableItem copy (lazyLayoutItem).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package x

import androidx.compose.runtime.Composer

typealias I = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

class u_2(
    private val itemProvider: v_2, private val saveableStateHolder: Any?, private val index: Int, private val key: Any?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        app.ui.comments.lazyLayoutItem(itemProvider, saveableStateHolder, index, key, composer, N.d_2.Z(changed or 1))
}
