/*
 * The pieces of animation's AnimatedContent that UiHelpersKt.kt's copies of it (animatedContent and
 * animatedContentForTransition) call: the default content key and size animation spec, the content
 * of one state (the library's own lambda), and the restart blocks of both copies.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.ui.comments

import app.compose.libraryLambda
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.SizeTransformImpl
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AnimatedContentDefaults {
    /** The default content key, the state itself. */
    @JvmField val contentKey: (Any?) -> Any? = { it }

    /** SizeTransform()'s default size animation spec. */
    @JvmField val sizeAnimationSpec = (SizeTransform() as SizeTransformImpl).sizeAnimationSpec
}

/** AnimatedContent's content for one state: it enters and exits with the transition. */
fun animatedContentItem(
    transition: Transition<Any?>, stateForContent: Any?, transitionSpec: Any, rootScope: AnimatedContentTransitionScopeImpl<Any?>,
    currentlyVisible: Any, content: Any
) = libraryLambda("androidx.compose.animation.AnimatedContentKt\$AnimatedContent\$6\$1",
    transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content) as (Composer, Int) -> Unit

/** animatedContent's restart block. */
class AnimatedContentRestart(
    private val targetState: Int?, private val modifier: Modifier, private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: Alignment, private val label: String, private val contentKey: (Any?) -> Any?,
    private val content: ComposableLambda, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = animatedContent(
        targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, updateChangedFlags(changed or 1))
}

/** animatedContentForTransition's restart block. */
class TransitionAnimatedContentRestart(
    private val transition: Transition<Any?>, private val modifier: Modifier, private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: Alignment, private val contentKey: (Any?) -> Any?, private val content: ComposableLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = animatedContentForTransition(
        transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, updateChangedFlags(changed or 1))
}
