/*
 * The minified build's outlined tail of an inlined column: run the content slot, then close the
 * node.
 */
package p

import androidx.compose.runtime.Composer

object o0_2 {
    @Suppress("UNCHECKED_CAST")
    fun e(changed: Int, content: Any, composer: Composer, isNode: Boolean) {
        (content as (Composer, Int) -> Unit)(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
