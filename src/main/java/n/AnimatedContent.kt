/*
 * The minified build's names for animation's AnimatedContent pieces, as the comments sheet file's
 * copy of AnimatedContent calls them: u_2 ContentTransform (d its size transform), L_2
 * SizeTransformImpl (a its clip) with f_2.b its default spec, m_2 the transition scope (a its
 * transition, b its alignment), h_2 its measure policy, l_2 its size modifier, c_2.b the default
 * content key, e_2 the content of one state (the library's own lambda) and d_2 the restart of
 * animatedContent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package n

import N.libraryLambda
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.SizeTransformImpl
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

typealias E_2 = EnterTransition
typealias F_2 = ExitTransition
typealias u_2 = ContentTransform
typealias L_2 = SizeTransformImpl
typealias m_2 = AnimatedContentTransitionScopeImpl<Any?>
typealias h_2 = AnimatedContentMeasurePolicy

val ContentTransform.d: SizeTransform? get() = sizeTransform
val SizeTransformImpl.a: Boolean get() = clip

/** SizeTransform()'s default size animation spec. */
object f_2 {
    @JvmField val b = (SizeTransform() as SizeTransformImpl).sizeAnimationSpec
}

/** The default content key, the state itself. */
object c_2 {
    @JvmField val b: (Any?) -> Any? = { it }
}

/** The scope of a transition aligned as given; the layout direction is set when it is measured. */
fun m_2(transition: Transition<Any?>, contentAlignment: Alignment) =
    AnimatedContentTransitionScopeImpl(transition, contentAlignment, LayoutDirection.Ltr)

val m_2.a: Transition<Any?> get() = transition
var m_2.b: Alignment
    get() = contentAlignment
    set(value) { contentAlignment = value }

/** The scope's size modifier animating towards the target size. */
fun l_2(rootScope: m_2, sizeAnimation: Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>, sizeTransform: State<Any?>): Modifier =
    rootScope.SizeModifier(sizeAnimation, sizeTransform as State<SizeTransform?>)

/** AnimatedContent's content for one state: it enters and exits with the transition. */
fun e_2(transition: Transition<Any?>, stateForContent: Any?, transitionSpec: Any, rootScope: m_2, currentlyVisible: Any, content: Any) =
    libraryLambda("androidx.compose.animation.AnimatedContentKt\$AnimatedContent\$6\$1",
        transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content) as (Composer, Int) -> Unit

/** animatedContent's restart block. */
class d_2(
    private val targetState: Int?, private val modifier: Modifier, private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: Alignment, private val label: String, private val contentKey: (Any?) -> Any?,
    private val content: V.b_2, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = app.ui.comments.animatedContent(
        targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, updateChangedFlags(changed or 1))
}
