/*
 * The minified build's names for compose-ui semantics: k_2.a is Modifier.semantics, o_2 a
 * SemanticsNode (e() its bounds in the root, whose a() is their centre as a packed Offset).
 */
package E0

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

typealias o_2 = SemanticsNode

fun SemanticsNode.e(): Rect = boundsInRoot
fun Rect.a(): Long = f0.pack(center)

object k_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Any) =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
