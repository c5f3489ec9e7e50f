/*
 * Two classes R8 merged into the material3 holder package: S1_2 is the restart block of the
 * comments sheet file's Transition.AnimatedContent copy, r1_2 the pager's bound property reference
 * to its item provider state's value.
 */
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class S1_2(
    private val transition: o.u0, private val modifier: Modifier, private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: Alignment, private val contentKey: (Any?) -> Any?, private val content: V.b_2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = app.ui.comments.animatedContentForTransition(
        transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, N.d_2.Z(changed or 1))
}

/** receiver::value as a property reference (id and flags as R8 passes them). */
class r1_2(id: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as State<*>).value
}
