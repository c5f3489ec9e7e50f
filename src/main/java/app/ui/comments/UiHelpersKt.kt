/*
 * Holds the composables behind a reel's comments sheet, along with the layout, animation, drawing
 * and collection helpers they and the rest of the UI call. commentsSheet turns the list from
 * Repo.commentsFlow into sorted top-level comments and replies grouped by parent. It creates the
 * liked, like-delta, expanded, input, reply-target, pending-delete and focus holders once and
 * passes them into SheetContent; commentRow reads and writes those same holders through its action
 * objects, and a non-null pendingDelete makes commentsSheet show a confirmation dialog. Functions
 * taking a changed mask follow one call order: startRestartGroup opens them, each parameter's bits
 * are checked, the body runs or is skipped through skipToGroupEnd, and the scope from
 * endRestartGroup() then gets a lambda that calls the function again with the same arguments.
 * Inside a body a value is kept by reading rememberedValue(); it is rebuilt only when an input
 * changed or the slot holds Composer.Empty, and the new value is stored with updateRememberedValue.
 */
@file:JvmName("UiHelpersKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.comments

import app.compose.pagerSemantics
import androidx.compose.foundation.layout.FillElements
import app.compose.Modifiers
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import app.compose.RowLayout
import app.compose.RuntimeCalls
import app.compose.FontSizes
import app.compose.ComposeNodeSetters
import app.compose.SpacerLayout
import app.compose.ColumnLayout
import app.compose.KeyHashes
import app.compose.Outlines
import app.compose.Material3
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.Log
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateListIterator
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import coil.util.toPx
import kotlin.reflect.KProperty0
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import coil.size.Scale
import coil.size.Size
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import app.ui.actions.OpenProfileAction
import app.ui.actions.ReplyAction
import app.ui.actions.ToggleLikeAction
import app.ui.common.NoOpAction
import app.ui.DeferredAction
import app.ui.StateSetterAction
import app.ui.feed.CancelDeleteButton
import app.ui.reels.ConfirmDeleteButton
import app.ui.sheet.Avatars
import app.ui.sheet.CommentOrder
import app.ui.sheet.LoadLikedCommentsTask
import app.ui.sheet.LongPressAction
import app.ui.sheet.SheetContent
import app.ui.sheet.SheetRecompose
import app.ui.sheet.SheetSingletons
import app.ui.theme.CommentSheetColors
import app.ui.theme.CommentTextContent
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import com.google.firebase.Timestamp
import java.util.Collections
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import coil.decode.DecodeUtils
import com.google.android.gms.common.internal.Preconditions
import kotlin.math.roundToInt
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.*
import androidx.compose.foundation.pager.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.vector.*
import androidx.compose.animation.*
import androidx.compose.animation.core.*
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.*
import androidx.compose.runtime.*
import app.compose.NodeUpdater
import app.compose.ComposableLambdas

/**
 * Shows content for one target value: targetState and label go to updateTransition, and its result becomes the
 * transition that animatedContentForTransition renders. Bit 0 of changed is separate, and each
 * parameter owns a three-bit group after it: targetState bits 1-3, modifier bits 4-6, and so on. A
 * group is filled only when its bits in changed are zero. It gets the higher value (4, 32, 256,
 * ...) when the check on the argument returns true, and the lower one otherwise. Later code reads
 * the higher value as a reason to rebuild.
 */
fun animatedContent(
    targetState: Int?,
    modifier: Modifier,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: Alignment,
    label: String,
    contentKey: Function1<Any?, Any?>,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2132720749)
    var dirty: Int
    if ((changed and 6) == 0) {
        // For targetState the kind of check depends on the 8 bit of changed: with it clear the
        // value goes to composer.changed, with it set to composer.changedInstance. Either way the group becomes 4 or
        // 2, and the or keeps the caller's other bits.
        dirty = (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // After the transitionSpec group, 0xc00 is or-ed in for contentAlignment, so that group is
    // never checked against the composer; the 0x30000 on the next line does the same for
    // contentKey.
    val dirtySpec = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128) else dirty) or 0xc00
    var dirtyAll = (if ((changed and 0x6000) == 0) dirtySpec or (if (composer.changed(label)) 16384 else 8192) else dirtySpec) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    val usedAlignment: Alignment
    val usedContentKey: Function1<Any?, Any?>
    // 0x92493 picks bit 0 plus the low bit of the seven groups from targetState through content,
    // and 599186 is that mask minus bit 0. The body is skipped only when bit 0 is clear, every
    // group holds its lower value (2, 16, 128, 1024, 8192, 65536, 524288) and composer.skipping reads
    // true.
    if ((0x92493 and dirtyAll) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
        usedAlignment = contentAlignment
        usedContentKey = contentKey
    } else {
        // In this branch the passed contentAlignment and contentKey are replaced by Alignment.TopStart and
        // AnimatedContentDefaults.contentKey, and these replacement values are what the stored recompose lambda receives
        // below.
        usedAlignment = Alignment.TopStart
        val defaultKey = AnimatedContentDefaults.contentKey
        // The mask for updateTransition keeps targetState's group in 0xe and moves label's group from 0xe000
        // down nine bits to 0x70, the slot of its second argument; for example a label group of
        // 0x4000 arrives as 0x20.
        val transition = updateTransition(targetState, label, composer, (dirtyAll and 0xe) or ((dirtyAll shr 9) and 0x70), 0)
        val shifted = dirtyAll shr 3
        // 0x1ff0 keeps the modifier, transitionSpec and alignment groups where they are. Shifting
        // by three moves contentKey from 0x70000 to 0xe000 and content from 0x380000 to 0x70000,
        // which are their fifth and sixth positions in the callee. The transition's own group
        // stays zero, so the callee always checks it.
        animatedContentForTransition(
            transition, modifier, transitionSpec, usedAlignment, defaultKey, content, composer,
            (dirtyAll and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
        )
        usedContentKey = defaultKey
    }
    // When composer.endRestartGroup() returns a scope, its updateScope receives an
    // AnimatedContentRestart built from these arguments and the caller's changed value, not the
    // computed dirty bits.
    val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(AnimatedContentRestart(targetState, modifier, transitionSpec, usedAlignment, label, usedContentKey, content, changed))
    }
}

/**
 * Renders every state the transition still needs while it moves between values. currentlyVisible
 * holds the states to draw, contentMap maps each of them to its content lambda, and rootScope ties
 * them to the transition and the alignment. All three are kept through rememberedValue/updateRememberedValue and rebuilt only when
 * the transition group reads 4. The transform from transitionSpec drives an optional size
 * animation, and the children are emitted in list order, each keyed by contentKey.
 */
fun animatedContentForTransition(
    transition: Transition<Any?>,
    modifier: Modifier,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: Alignment,
    contentKey: Function1<Any?, Any?>,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-114689412)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // 0x12493 picks bit 0 plus the low bit of the six parameter groups, and 74898 is that mask
    // without bit 0. The body is skipped only when all six groups hold their lower value and
    // composer.skipping reads true.
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val transitionBits = dirty and 0xe
        var cachedScope = composer.rememberedValue()
        val empty: Any = Composer.Empty
        // transitionBits equal to 4 means the transition group is marked for rebuild. In that case
        // this scope, the list and the map below are all replaced instead of reused.
        if (transitionBits == 4 || cachedScope === empty) {
            cachedScope = AnimatedContentTransitionScopeImpl(transition, contentAlignment, LayoutDirection.Ltr)
            composer.updateRememberedValue(cachedScope)
        }
        val rootScope = cachedScope as AnimatedContentTransitionScopeImpl<Any?>
        var cachedList = composer.rememberedValue()
        if (transitionBits == 4 || cachedList === empty) {
            // A fresh list starts with the state read through transition.currentState, so the first call
            // draws that state alone.
            val initial = arrayOf<Any?>(transition.currentState)
            val newList = SnapshotStateList<Any?>()
            cachedList = newList
            newList.addAll(initial.asList())
            composer.updateRememberedValue(cachedList)
        }
        val currentlyVisible = cachedList as SnapshotStateList<Any?>
        var cachedMap = composer.rememberedValue()
        if (transitionBits == 4 || cachedMap === empty) {
            cachedMap = MutableScatterMap<Any?, Any?>()
            composer.updateRememberedValue(cachedMap)
        }
        val contentMap = cachedMap as MutableScatterMap<Any?, Any?>
        val containsCurrent = currentlyVisible.contains(transition.currentState)
        // If the current state is missing from the list, for example right after a new list was
        // made for another transition, the list is reset to hold only that state.
        if (!containsCurrent) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.currentState)
        }
        val current = transition.currentState
        val target = transition.targetState
        // Settled: only the current state stays visible
        if (current == target) {
            if (currentlyVisible.size != 1 || currentlyVisible.get(0) != transition.currentState) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // The map is cleared when its size is not 1 or when it contains the current state,
            // so that it is refilled below for the single remaining state.
            if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                contentMap.clear()
            }
            // rootScope's alignment is assigned only in the settled case, so a new alignment
            // passed mid-transition takes effect once current and target match.
            rootScope.contentAlignment = contentAlignment
        }
        // Replace an entry with the same content key, or append the new target
        if (transition.currentState != target && !currentlyVisible.contains(target)) {
            // The target takes the slot of the first visible state whose contentKey result equals
            // the target's. Example: visible [A] with key 1 and target B with key 2 gives [A, B],
            // while a target A2 with key 1 gives [A2].
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                val snapshotIterator = iterator as StateListIterator<Any?>
                if (!snapshotIterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey.invoke(snapshotIterator.next()) == contentKey.invoke(target)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(target)
            } else {
                currentlyVisible.set(index, target)
            }
        }
        // When the map contains both the target and the current state, it is left alone.
        // Otherwise it is cleared and refilled with one entry per visible state, each wrapping
        // animatedContentItem with the transition, that state, transitionSpec, rootScope, the list and content.
        if (contentMap.containsKey(target) && contentMap.containsKey(transition.currentState)) {
            composer.startReplaceGroup(915535767)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(912931457)
            contentMap.clear()
            val size = currentlyVisible.size
            var index = 0
            while (index < size) {
                val stateForContent = currentlyVisible.get(index)
                contentMap.set(
                    stateForContent,
                    ComposableLambdas.remember(885640742, animatedContentItem(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content), composer)
                )
                index++
            }
            composer.endReplaceGroup()
        }
        val segment: Transition.Segment<Any?> = transition.segment
        // The transform is rebuilt by calling transitionSpec with rootScope only when the segment
        // from transition.segment or rootScope fails its check; otherwise the stored one is reused.
        val scopeChanged = composer.changed(rootScope)
        val specChanged = composer.changed(segment) or scopeChanged
        var cachedTransform = composer.rememberedValue()
        if (specChanged || cachedTransform === empty) {
            cachedTransform = transitionSpec.invoke(rootScope) as ContentTransform
            composer.updateRememberedValue(cachedTransform)
        }
        val contentTransform = cachedTransform as ContentTransform
        val rootChanged = composer.changed(rootScope)
        var cachedAnimating = composer.rememberedValue()
        if (rootChanged || cachedAnimating === empty) {
            // The size-animation flag sits in a holder from mutableStateOf, so its value carries over
            // between calls.
            cachedAnimating = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(cachedAnimating)
        }
        val sizeAnimating = cachedAnimating as MutableState<Any?>
        val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform, composer)
        val rootTransition = rootScope.transition
        // The flag turns false once rootScope's transition reads the same current and target
        // value. It turns true while the transform's d, read through sizeTransform, is non-null,
        // and otherwise keeps its last value.
        if (rootTransition.currentState == rootTransition.targetState) {
            sizeAnimating.value = false
        } else if (sizeTransform.value != null) {
            sizeAnimating.value = true
        }
        val animateSize = sizeAnimating.value as Boolean
        var sizeModifier: Modifier = Modifier
        if (animateSize) {
            composer.startReplaceGroup(249037309)
            val sizeConverter: TwoWayConverter<IntSize, AnimationVector2D> = IntSize.VectorConverter
            val sizeAnimation: Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D> = createDeferredAnimation(rootScope.transition, sizeConverter, null, composer, 0, 2)
            val animationChanged = composer.changed(sizeAnimation)
            var cachedSizeModifier = composer.rememberedValue()
            if (animationChanged || cachedSizeModifier === empty) {
                val transform = sizeTransform.value as SizeTransformImpl?
                if (transform == null || transform.clip) {
                    sizeModifier = sizeModifier.clipToBounds()
                }
                cachedSizeModifier = sizeModifier.then(rootScope.SizeModifier(sizeAnimation, sizeTransform as State<SizeTransform?>))
                composer.updateRememberedValue(cachedSizeModifier)
            }
            sizeModifier = cachedSizeModifier as Modifier
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(249353726)
            composer.endReplaceGroup()
        }
        val layoutModifier = modifier.then(sizeModifier)
        var cachedPolicy = composer.rememberedValue()
        // The measure policy is built only when the slot holds Composer.Empty, with no input check.
        if (cachedPolicy === empty) {
            cachedPolicy = AnimatedContentMeasurePolicy(rootScope)
            composer.updateRememberedValue(cachedPolicy)
        }
        val measurePolicy = cachedPolicy as AnimatedContentMeasurePolicy
        val keyHash = composer.compoundKeyHash
        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(layoutModifier)
        val factory = ComposeUiNode.Constructor
        // Opens the layout node. When inserting is true a new node comes from factory through createNode;
        // otherwise useNode is called. The measure policy, locals and materialized modifier are then
        // written through the ComposeNodeSetters setters.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, locals, ComposeNodeSetters.setLocals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        // The key hash goes through KeyHashes.write only when inserting is true or the stored value differs from
        // composer.compoundKeyHash, so an unchanged node skips that write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.write(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, ComposeNodeSetters.setModifier)
        composer.startReplaceGroup(-1491001814)
        val visibleCount = currentlyVisible.size
        // Children are emitted in currentlyVisible order, each inside a group opened by startMovableGroup with
        // that state's contentKey result; the two endReplaceGroup() calls close the inner startReplaceGroup and that
        // movable group.
        for (position in 0 until visibleCount) {
            val stateForContent = currentlyVisible.get(position)
            composer.startMovableGroup(1908315325, contentKey.invoke(stateForContent))
            val itemContent = contentMap.get(stateForContent) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composer.startReplaceGroup(-971711888)
            } else {
                composer.startReplaceGroup(1908317105)
                itemContent.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        // endReplaceGroup() closes the group opened by the startReplaceGroup before the loop, and endNode()
        // closes the layout node opened by startReusableNode.
        composer.endReplaceGroup()
        composer.endNode()
    }
    val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(TransitionAnimatedContentRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed))
    }
}

/**
 * Shows a reel's comments as a sheet and, while a deletion is pending, a confirmation dialog.
 * Comments come from Repo.commentsFlow for the reel id. Top-level ones are sorted with
 * CommentOrder(0), and replies are grouped under their parentId and sorted with CommentOrder(1).
 * The liked, like-delta and expanded maps, the input text, the reply target, the pending delete
 * and the focus requester are created once and handed to SheetContent together with the sorted
 * lists.
 */
fun commentsSheet(reel: Reel, profile: UserProfile, nav: NavHostController, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(631475889)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(reel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(profile)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(nav)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024) else dirty
    // 0x493 covers bit 0 plus the low bit of four groups, and 1170 is 0x492. The sheet is skipped
    // only when reel, profile, nav and onDismiss all hold their lower value and composer.skipping
    // reads true.
    if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val cachedScope = composer.rememberedValue()
        val empty: Any = Composer.Empty
        // The scope comes from the stored CompositionScopedCoroutineScopeCanceller, created through
        // RuntimeCalls.rememberCoroutineScopeHolder on the first call, and is handed to SheetContent and the delete button.
        val scope = ((if (cachedScope === Composer.Empty) RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) else cachedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val reelId = reel.id
        composer.startReplaceGroup(-2120540804)
        val idChanged = composer.changed(reelId)
        var cachedFlow = composer.rememberedValue()
        // The flow is recreated only when the reel id fails its check, so a new Reel object with
        // the same id keeps the current flow.
        if (idChanged || cachedFlow === Composer.Empty) {
            cachedFlow = Repo.commentsFlow(reel.id)
            composer.updateRememberedValue(cachedFlow)
        }
        val commentsFlow = cachedFlow as Flow<Any?>
        composer.endReplaceGroup()
        // commentsState starts from an empty list until the flow delivers a list; the top-level and
        // reply passes below both read its value.
        val commentsState = RuntimeCalls.collectAsState(commentsFlow, emptyList<Any?>(), null, composer, 48, 2)
        composer.startReplaceGroup(-2120537507)
        var cachedLiked = composer.rememberedValue()
        // This holder and the ones after it are created only when their slot is empty (an empty
        // slot reads as Composer.Empty, held in empty), with no input check, so a change of reel does
        // not create new ones.
        if (cachedLiked === Composer.Empty) {
            cachedLiked = SnapshotStateMap<String, Any?>()
            composer.updateRememberedValue(cachedLiked)
        }
        val likedMap = cachedLiked as SnapshotStateMap<String, Any?>
        var cachedDeltas = Outlines.nextGroupSlot(-2120534310, composer, false)
        if (cachedDeltas === empty) {
            cachedDeltas = SnapshotStateMap<String, Any?>()
            composer.updateRememberedValue(cachedDeltas)
        }
        val likeDeltaMap = cachedDeltas as SnapshotStateMap<String, Any?>
        var cachedExpanded = Outlines.nextGroupSlot(-2120532195, composer, false)
        if (cachedExpanded === empty) {
            cachedExpanded = SnapshotStateMap<String, Any?>()
            composer.updateRememberedValue(cachedExpanded)
        }
        val expandedThreads = cachedExpanded as SnapshotStateMap<String, Any?>
        var cachedText = Outlines.nextGroupSlot(-2120530101, composer, false)
        val structural = structuralEqualityPolicy<Any?>()
        if (cachedText === empty) {
            // The input text starts as an empty string, and the reply target and pending delete
            // start as null, all three using structuralEqualityPolicy().
            cachedText = mutableStateOf("", structural)
            composer.updateRememberedValue(cachedText)
        }
        val inputText = cachedText as MutableState<Any?>
        var cachedReplying = Outlines.nextGroupSlot(-2120528457, composer, false)
        if (cachedReplying === empty) {
            cachedReplying = mutableStateOf(null, structural)
            composer.updateRememberedValue(cachedReplying)
        }
        val replyingTo = cachedReplying as MutableState<Any?>
        var cachedPending = Outlines.nextGroupSlot(-2120526409, composer, false)
        if (cachedPending === empty) {
            cachedPending = mutableStateOf(null, structural)
            composer.updateRememberedValue(cachedPending)
        }
        val pendingDelete = cachedPending as MutableState<Any?>
        var cachedFocus = Outlines.nextGroupSlot(-2120524503, composer, false)
        if (cachedFocus === empty) {
            cachedFocus = FocusRequester()
            composer.updateRememberedValue(cachedFocus)
        }
        val focusRequester = cachedFocus as FocusRequester
        composer.endReplaceGroup()
        val effectKey = reel.id
        composer.startReplaceGroup(-2120522542)
        // LoadLikedCommentsTask is rebuilt whenever reel fails its check and is passed to launchedEffect
        // together with reel.id. It receives likedMap, the same map the rows read their liked
        // flags from.
        val reelChanged = composer.changedInstance(reel)
        var cachedTask = composer.rememberedValue()
        if (reelChanged || cachedTask === Composer.Empty) {
            cachedTask = LoadLikedCommentsTask(reel, likedMap, null)
            composer.updateRememberedValue(cachedTask)
        }
        val loadLiked = cachedTask as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        launchedEffect(composer, effectKey, loadLiked)
        val allComments = commentsState.value as List<*>
        val topLevel = ArrayList<Any?>()
        // Comments with a null parentId are top level and the rest are replies. Example: A (no
        // parent), B (parent A), C (parent A) and D (no parent) give top level [A, D] and one
        // group A -> [B, C], each of which is then sorted.
        for (item in allComments) {
            if ((item as Comment).parentId == null) {
                topLevel.add(item)
            }
        }
        val order = CommentOrder(0)
        // Top-level comments are sorted with CommentOrder(0) wrapped by nullsFirst, while
        // reply groups use CommentOrder(1) directly.
        val sortedTopLevel = topLevel.sortedWith(nullsFirst(order))
        val allForReplies = commentsState.value as List<*>
        val replies = ArrayList<Any?>()
        for (item in allForReplies) {
            if ((item as Comment).parentId != null) {
                replies.add(item)
            }
        }
        // A LinkedHashMap keeps parents in the order their first reply appears in the list.
        val grouped = LinkedHashMap<Any?, Any?>()
        for (item in replies) {
            // The !! cannot fail, because only comments with a non-null parentId were put into
            // replies.
            val parentId = (item as Comment).parentId!!
            var group = grouped.get(parentId)
            if (group == null) {
                val newGroup = ArrayList<Any?>()
                grouped.put(parentId, newGroup)
                group = newGroup
            }
            @Suppress("UNCHECKED_CAST")
            (group as MutableList<Any?>).add(item)
        }
        // The copied map is sized from the group count through mapCapacity and keeps the same key
        // order.
        val repliesByParent = LinkedHashMap<Any?, Any?>(mapCapacity(grouped.size))
        for (entry in grouped.entries) {
            repliesByParent.put(entry.key, (entry.value as List<*>).sortedWith(CommentOrder(1)))
        }
        // SheetContent receives every holder, so the rows it builds share state with this
        // function. The mask moves onDismiss's group from 0x1c00 into the first slot with shr 9
        // and and 0xe, since onDismiss is the first argument of Material3.ModalBottomSheet.
        Material3.ModalBottomSheet(
            onDismiss, null, null, 0.0f, null, CommentSheetColors.sheetBackground, 0L, 0.0f, 0L, null, null, null,
            ComposableLambdas.remember(
                743457614,
                SheetContent(
                    reel, sortedTopLevel, profile, onDismiss, nav, scope, repliesByParent, commentsState,
                    expandedThreads, pendingDelete, likedMap, likeDeltaMap, replyingTo, focusRequester, inputText
                ),
                composer
            ),
            composer, ((dirtyAll shr 9) and 0xe) or 0x30000, 384, 4062
        )
        // The dialog is composed only while pendingDelete holds a Comment. commentRow hands the
        // same pendingDelete to its long-press and Delete actions.
        val toDelete = pendingDelete.value as Comment?
        if (toDelete != null) {
            composer.startReplaceGroup(806138526)
            var cachedDismiss = composer.rememberedValue()
            if (cachedDismiss === Composer.Empty) {
                // The dismiss action StateSetterAction(pendingDelete, 16) is built once and passed as
                // the first argument of Material3.AlertDialog.
                cachedDismiss = StateSetterAction(pendingDelete, 16)
                composer.updateRememberedValue(cachedDismiss)
            }
            val dismissDialog = cachedDismiss as Function0<Unit>
            composer.endReplaceGroup()
            // The confirm button receives scope, reel, the comment and pendingDelete; the second
            // button is CancelDeleteButton(pendingDelete, 7); and the body shows the comment through
            // CommentTextContent.
            Material3.AlertDialog(
                dismissDialog,
                ComposableLambdas.remember(-1964096605, ConfirmDeleteButton(scope, reel, toDelete, pendingDelete, 1), composer),
                null,
                ComposableLambdas.remember(-440333983, CancelDeleteButton(pendingDelete, 7), composer),
                null,
                SheetSingletons.dialogTitle,
                ComposableLambdas.remember(1845309950, CommentTextContent(toDelete, 2), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276
            )
        }
    }
    val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The stored SheetRecompose gets the same four arguments, the caller's changed value and
        // 0.
        recomposeScope.updateScope(SheetRecompose(reel, profile, nav, onDismiss, changed, 0))
    }
}

/**
 * Accepts only spans of 1 or more and returns them as Long: 3 gives 3L, while 0 or -1 throws
 * IllegalArgumentException.
 */
fun gridItemSpan(span: Int): Long {
    if (span <= 0) {
        throw IllegalArgumentException("The span value should be higher than 0")
    }
    return span.toLong()
}

/**
 * Lays out a vertical pager. Orientation is always Orientation.Vertical and the fixed alignment is always
 * Alignment.CenterVertically, since neither is a parameter. changed carries ten parameter groups and changed1 six
 * more, and a negative beyondViewportPageCount throws. Each object built from the inputs is kept
 * through rememberedValue/updateRememberedValue and rebuilt only when one of its own inputs is marked or checks as changed: page
 * counts, item provider, measure policy, semantics, fling, bring-into-view spec and beyond-bounds
 * state.
 */
fun pager(
    pageSpacing: Float,
    beyondViewportPageCount: Int,
    changed: Int,
    changed1: Int,
    composer: Composer,
    pageContent: ComposableLambda,
    alignment: Alignment.Horizontal,
    modifier: Modifier,
    pageNestedScrollConnection: NestedScrollConnection,
    flingBehavior: SnapFlingBehavior,
    snapPosition: SnapPosition,
    contentPadding: PaddingValues,
    state: PagerState,
    pageSize: PageSize,
    key: Function1<Any?, Any?>,
    reverseLayout: Boolean,
    userScrollEnabled: Boolean
) {
    val orientation = Orientation.Vertical
    val fixedAlignment: Alignment.Vertical = Alignment.CenterVertically
    composer.startRestartGroup(538371694)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(reverseLayout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(beyondViewportPageCount)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(pageSpacing)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(pageSize)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changedInstance(pageNestedScrollConnection)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(key)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(alignment)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changed(fixedAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(snapPosition)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(pageContent)) 131072 else 65536)
    }
    // 0x12492493 covers bit 0 plus the low bit of all ten groups of dirty, and 306783378 is that
    // mask without bit 0. The same test runs on the six groups of dirty1 (0x12493 against 74898).
    // When both pass and composer.skipping reads true, the whole pager is skipped.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The check runs before anything is cached, so a negative count throws on every call;
        // Outlines.joinMessage puts the value into the message.
        if (beyondViewportPageCount < 0) {
            val message = Outlines.joinMessage(beyondViewportPageCount, "beyondViewportPageCount should be greater than or equal to 0, you selected ")
            throw IllegalArgumentException(message.toString())
        }
        val stateBits = dirty and 0x70
        var beyondChanged = 0
        // state's group is 0x70, and a value of 32 means it is marked for rebuild; that alone
        // decides whether pageCountLambda(state, 1) is rebuilt.
        val stateChanged = stateBits == 32
        var cachedPageCount = composer.rememberedValue()
        val empty: Any = Composer.Empty
        if (stateChanged || cachedPageCount === empty) {
            cachedPageCount = pageCountLambda(state, 1)
            composer.updateRememberedValue(cachedPageCount)
        }
        val pageCount = cachedPageCount as Function0<Int>
        val shifted = dirty shr 3
        val stateDirty = shifted and 0xe
        val dirty1Shifted = dirty1 shr 12
        // providerDirty puts state in 0xe, pageContent (moved from 0x70000 by shr 12) in 0x70, and
        // key (moved from 0x70 by shl 3) in 0x380. Only the state slot is read in the check below,
        // while content and key are checked through their latest-value holders.
        val providerDirty = stateDirty or (dirty1Shifted and 0x70) or ((dirty1 shl 3) and 0x380)
        val latestContent = rememberUpdatedState(pageContent, composer)
        val latestKey = rememberUpdatedState(key, composer)
        // For a slot value s: when (s xor 6) > 4 the argument is checked, otherwise s == 4 counts
        // as changed. Traced: s = 0 gives 6 > 4, so state is checked; s = 2 gives 4, so there is
        // no check and it counts as unchanged; s = 4 gives 2, so there is no check, but it equals
        // 4 and counts as changed.
        val providerChanged = ((((providerDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (providerDirty and 6) == 4) or
            composer.changed(latestContent) or composer.changed(latestKey) or composer.changed(pageCount)
        var cachedProvider = composer.rememberedValue()
        if (providerChanged || cachedProvider === empty) {
            val valueClass = State::class.java
            val policy = referentialEqualityPolicy<Any?>()
            // The item provider is a chain of two derivedStateOf values under referentialEqualityPolicy: the first from the
            // latest content, key and page count, the second from that value and state. StateValueReference then
            // wraps the second together with the names value and getValue().
            val intervalContent: State<Any?> = derivedStateOf(policy, pagerIntervalContent(latestContent, latestKey, pageCount, 8))
            val itemProvider: State<Any?> = derivedStateOf(policy, pagerItemProvider(17, intervalContent, state))
            cachedProvider = StateValueReference(0, 4, valueClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
            composer.updateRememberedValue(cachedProvider)
        }
        val itemProviderLambda = cachedProvider as KProperty0<Any?>
        val cachedScope = composer.rememberedValue()
        val coroutineScope = ((if (cachedScope === empty) RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) else cachedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val stateChangedAgain = stateBits == 32
        var cachedMeasureCount = composer.rememberedValue()
        // A second page-count object, pageCountLambda(state, 0), is kept for the measure policy beside the
        // one built with 1 for the provider.
        if (stateChangedAgain || cachedMeasureCount === empty) {
            cachedMeasureCount = pageCountLambda(state, 0)
            composer.updateRememberedValue(cachedMeasureCount)
        }
        val measurePageCount = cachedMeasureCount as Function0<Int>
        val dirtyShr6 = dirty shr 6
        val dirty1Shl18 = dirty1 shl 18
        // policyDirty lays the groups out in the order the measure check reads them: state 0x70,
        // padding 0x380, reverseLayout 0x1c00, orientation 0xe000, beyond count 0x70000, spacing
        // 0x380000, page size 0x1c00000, alignment 0xe000000 and fixed alignment 0x70000000.
        // Example: pageSpacing's group moves from 0xe000000 down six bits to 0x380000.
        val policyDirty = (0xfff0 and dirty) or (dirtyShr6 and 0x70000) or (dirtyShr6 and 0x380000) or
            (dirtyShr6 and 0x1c00000) or (dirty1Shl18 and 0xe000000) or (dirty1Shl18 and 0x70000000)
        val reverseBits = dirty and 0x1c00
        // This is the same test as the provider's, one slot up: when (bits xor 0x30) > 32 state is
        // checked, otherwise bits equal to 32 count as changed, and 16 or 48 count as unchanged.
        val stateCheck = (((policyDirty and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyDirty and 0x30) == 32
        val firstChecks = ((((policyDirty and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyDirty and 0x180) == 256) or
            stateCheck or
            ((((policyDirty and 0x1c00) xor 0xc00) > 2048 && composer.changed(reverseLayout)) || (policyDirty and 0xc00) == 2048) or
            ((((0xe000 and policyDirty) xor 0x6000) > 16384 && composer.changed(orientation)) || (policyDirty and 0x6000) == 16384) or
            ((((0xe000000 and policyDirty) xor 0x6000000) > 67108864 && composer.changed(alignment)) || (policyDirty and 0x6000000) == 67108864)
        val moreChecks = ((((0x70000000 and policyDirty) xor 0x30000000) > 536870912 && composer.changed(fixedAlignment)) || (policyDirty and 0x30000000) == 536870912) or
            firstChecks or
            ((((policyDirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(pageSpacing)) || (policyDirty and 0x180000) == 1048576) or
            ((((0x1c00000 and policyDirty) xor 0xc00000) > 8388608 && composer.changed(pageSize)) || (policyDirty and 0xc00000) == 8388608) or
            ((((dirty1Shifted and 0xe) xor 6) > 4 && composer.changed(snapPosition)) || (dirty1Shifted and 6) == 4) or
            composer.changed(measurePageCount)
        val countChecked = (((policyDirty and 0x70000) xor 0x30000) > 131072 && composer.changed(beyondViewportPageCount)) ||
            (policyDirty and 0x30000) == 131072
        val measureChanged = moreChecks or countChecked or composer.changed(coroutineScope)
        var cachedMeasure = composer.rememberedValue()
        // The measure policy is rebuilt when state, padding, reverseLayout, orientation, either
        // alignment, spacing, page size, snap position, the beyond count, the measure page count
        // or the coroutine scope is marked or checks as changed.
        if (measureChanged || cachedMeasure === empty) {
            val newPolicy = pagerMeasurePolicy(
                state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda, measurePageCount,
                alignment, beyondViewportPageCount, snapPosition, coroutineScope
            )
            composer.updateRememberedValue(newPolicy)
            cachedMeasure = newPolicy
        }
        val measurePolicy = cachedMeasure as Function2<Any?, Any?, Any?>
        // Semantics are rebuilt when state is marked or checks as changed; composer.changed(true) is
        // also called, and its result joins the rebuild condition.
        val stateCheckSemantics = ((stateDirty xor 6) > 4 && composer.changed(state)) || (shifted and 6) == 4
        val semanticsChanged = composer.changed(true) or stateCheckSemantics
        var cachedSemantics = composer.rememberedValue()
        if (semanticsChanged || cachedSemantics === empty) {
            cachedSemantics = androidx.compose.foundation.pager.LazyLayoutSemanticState(state, true)
            composer.updateRememberedValue(cachedSemantics)
        }
        val semanticState = cachedSemantics as LazyLayoutSemanticState
        // The fling object is rebuilt when state's group is 32 or flingBehavior's group (0x70000)
        // reads 131072, its marked value; neither argument is checked against the composer here.
        val flingChanged = (if (stateBits == 32) 1 else 0) or (if ((dirty and 0x70000) == 131072) 1 else 0)
        var cachedFling = composer.rememberedValue()
        if (flingChanged != 0 || cachedFling === empty) {
            cachedFling = PagerWrapperFlingBehavior(flingBehavior, state)
            composer.updateRememberedValue(cachedFling)
        }
        val pagerFlingBehavior = cachedFling as PagerWrapperFlingBehavior
        val scrollDefaults = composer.consume(LocalBringIntoViewSpec)
        // The bring-into-view spec is rebuilt when state is marked or when the LocalBringIntoViewSpec value read
        // through k fails its check.
        val bringIntoViewChanged = (stateBits == 32) or composer.changed(scrollDefaults)
        var cachedBringIntoView = composer.rememberedValue()
        if (bringIntoViewChanged || cachedBringIntoView === empty) {
            cachedBringIntoView = PagerBringIntoViewSpec(state, scrollDefaults)
            composer.updateRememberedValue(cachedBringIntoView)
        }
        val bringIntoViewSpec = cachedBringIntoView as PagerBringIntoViewSpec
        val layoutModifier = lazyLayoutSemantics(
            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout
        )
        val modifierCompanion = Modifier
        // The extra semantics modifier carrying pagerSemantics is added only when userScrollEnabled is
        // true; otherwise only the companion is appended.
        val semanticsModifier = if (userScrollEnabled) {
            layoutModifier.then(modifierCompanion.semantics(false, pagerSemantics(true, state, coroutineScope) as SemanticsPropertyReceiver.() -> Unit))
        } else {
            layoutModifier.then(modifierCompanion)
        }
        // beyondDirty puts state in 0xe and beyondViewportPageCount, moved down from 0x1c00000 by
        // 18 bits, in 0x70. The beyond-bounds state is rebuilt when either one is marked or checks
        // as changed.
        val beyondDirty = stateDirty or ((dirty shr 18) and 0x70)
        val beyondStateChanged = if ((((beyondDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (beyondDirty and 6) == 4) 1 else 0
        if ((((beyondDirty and 0x70) xor 0x30) > 32 && composer.changed(beyondViewportPageCount)) || (beyondDirty and 0x30) == 32) {
            beyondChanged = 1
        }
        val beyondBoundsChanged = beyondStateChanged or beyondChanged
        var cachedBeyond = composer.rememberedValue()
        if (beyondBoundsChanged != 0 || cachedBeyond === empty) {
            cachedBeyond = PagerBeyondBoundsState(state, beyondViewportPageCount)
            composer.updateRememberedValue(cachedBeyond)
        }
        val beyondBoundsState = cachedBeyond as PagerBeyondBoundsState
        val layoutDirection = composer.consume(LocalLayoutDirection)
        // The modifier chain, from the inside out: semanticsModifier, the j1.b_2.m wrapper with
        // the beyond-bounds state, scrollingContainer with the pager fling and bring-into-view
        // spec, pointerInput, and then the nested-scroll connection. The node is measured by
        // measurePolicy.
        j0.f_2.b(
            itemProviderLambda,
            scrollingContainer(
                j1.b_2.m(
                    semanticsModifier, beyondBoundsState, state.beyondBoundsInfo, reverseLayout, layoutDirection, orientation,
                    userScrollEnabled, composer,
                    0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                ),
                state, orientation, userScrollEnabled, reverseLayout, pagerFlingBehavior, state.internalInteractionSource,
                bringIntoViewSpec, composer, 0
            ).then(modifierCompanion.pointerInput(state, dragDirectionDetector(state, null)))
                .nestedScroll(pageNestedScrollConnection, null),
            state.prefetchState,
            measurePolicy,
            composer,
            0
        )
    }
    val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The stored pagerRestart receives every argument and both caller masks, changed and changed1.
        recomposeScope.updateScope(pagerRestart(
            modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
            beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key, alignment,
            snapPosition, pageContent, changed, changed1
        ))
    }
}

/**
 * Draws one comment as a clickable row: the avatar, then a column with the header, the text and
 * the Reply and Delete links, then a like column. It reads the liked flag and like delta from the
 * maps commentsSheet created. Its actions receive those maps plus replyingTo, focusRequester and
 * pendingDelete. It opens a replace group on entry and closes it at the end, and every layout node
 * opened with startReusableNode is closed with endNode() in reverse order: header, actions, text column, like
 * column, row.
 */
fun commentRow(
    profile: UserProfile,
    reel: Reel,
    pendingDelete: MutableState<Any?>,
    onDismiss: Function0<Unit>,
    nav: NavHostController,
    likedMap: SnapshotStateMap<String, Any?>,
    likeDeltaMap: SnapshotStateMap<String, Any?>,
    scope: CoroutineScope,
    replyingTo: MutableState<Any?>,
    focusRequester: FocusRequester,
    comment: Comment,
    isReply: Boolean,
    composer: Composer
) {
    composer.startReplaceGroup(-1293954861)
    // The comment's author and the reel's owner may delete it
    val canDelete = comment.uid == profile.uid || reel.uid == profile.uid
    val modifierCompanion = Modifier
    val fillWidth: FillElement = FillElements.fillMaxWidth
    val smallSpacing = 4f
    // Replies get 44 as the first padding value and top-level comments get 0, which insets replies
    // relative to top-level rows.
    val rowModifier = Modifiers.padding(fillWidth, if (isReply) 44f else 0f, 8f, 0.0f, smallSpacing, 4)
    composer.startReplaceGroup(-108476164)
    // The long-press action is rebuilt when canDelete or the comment fails its check, so it always
    // carries the current delete permission.
    val longPressChanged = composer.changed(canDelete) or composer.changedInstance(comment)
    var cachedLongPress = composer.rememberedValue()
    val empty: Any = Composer.Empty
    if (longPressChanged || cachedLongPress === Composer.Empty) {
        cachedLongPress = LongPressAction(canDelete, comment, pendingDelete)
        composer.updateRememberedValue(cachedLongPress)
    }
    val onLongPress = cachedLongPress as Function0<Unit>
    // The plain click is NoOpAction(4), built once.
    var cachedClick = Outlines.nextGroupSlot(-108476769, composer, false)
    if (cachedClick === empty) {
        cachedClick = NoOpAction(4)
        composer.updateRememberedValue(cachedClick)
    }
    val onClick = cachedClick as Function0<Unit>
    composer.endReplaceGroup()
    val clickableRow = Modifiers.combinedClickable(rowModifier, onLongPress, onClick)
    val start = Arrangement.Start
    val rowPolicy: MeasurePolicy = RowLayout.measurePolicy(start, Alignment.Top, composer, 0)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
    val rowMaterialized = composer.materialize(clickableRow)
    val factory = ComposeUiNode.Constructor
    // Opens the row node the same way as every node below: createNode(factory) when inserting is true,
    // useNode otherwise, then the policy, locals and modifier are written through the shared ComposeNodeSetters
    // setters.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
    val setLocals = ComposeNodeSetters.setLocals
    NodeUpdater.set(composer, rowLocals, setLocals)
    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
    // The key hash is written only when inserting is true or the stored value differs from
    // composer.compoundKeyHash.
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        KeyHashes.write(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    val setModifier = ComposeNodeSetters.setModifier
    NodeUpdater.set(composer, rowMaterialized, setModifier)
    val rowScope = RowScopeInstance
    val photoUrl = comment.photoUrl
    val name = comment.name
    // Replies use an avatar size of 26 and top-level comments 34.
    val avatarSize = if (isReply) 26 else 34
    composer.startReplaceGroup(-476407897)
    // Tapping the avatar runs OpenProfileAction with onDismiss, nav, the comment and profile; the
    // action is rebuilt when any of them fails its check.
    val profileChanged = composer.changed(onDismiss) or composer.changedInstance(nav) or composer.changedInstance(comment) or composer.changedInstance(profile)
    var cachedOpenProfile = composer.rememberedValue()
    if (profileChanged || cachedOpenProfile === Composer.Empty) {
        val openProfile = OpenProfileAction(onDismiss, nav, comment, profile, 4)
        composer.updateRememberedValue(openProfile)
        cachedOpenProfile = openProfile
    }
    val onAvatarClick = cachedOpenProfile as Function0<Unit>
    composer.endReplaceGroup()
    Avatars.avatar(photoUrl, name, avatarSize, Modifiers.clickable(modifierCompanion, false, null, onAvatarClick, 7), composer, 0, 0)
    SpacerLayout.spacer(composer, modifierCompanion.width(10f.dp))
    val columnModifier = with(rowScope) { modifierCompanion.weight(1f, true) }
    val top = Arrangement.Top
    val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(top, Alignment.Start, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materialize(columnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        KeyHashes.write(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    NodeUpdater.set(composer, columnMaterialized, setModifier)
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val headerPolicy: MeasurePolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
    val headerKeyHash = composer.compoundKeyHash
    val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
    val headerMaterialized = composer.materialize(modifierCompanion)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, headerLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
        KeyHashes.write(headerKeyHash, composer, headerKeyHash, setKeyHash)
    }
    NodeUpdater.set(composer, headerMaterialized, setModifier)
    val authorName = comment.name
    val muted = CommentSheetColors.muted
    val nameSize = FontSizes.fontSize(12)
    val semiBold = FontWeight.SemiBold
    Material3.Text(
        authorName, null, muted, nameSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 200064, 0, 131026
    )
    composer.startReplaceGroup(1110288675)
    // The Creator tag appears only when the comment's uid equals the reel's uid.
    if (comment.uid == reel.uid) {
        Material3.Text(
            " \u00b7 Creator", null, CommentSheetColors.accent, FontSizes.fontSize(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3462, 0, 131058
        )
    }
    composer.endReplaceGroup()
    val createdAt: Timestamp? = comment.createdAt
    composer.startReplaceGroup(1110292219)
    // The time label is left out when createdAt is null. Otherwise DateUtils measures it against
    // the current clock at a one-minute resolution, so a comment 90 seconds old is shown in whole
    // minutes.
    if (createdAt != null) {
        Material3.Text(
            " \u00b7 " + DateUtils.getRelativeTimeSpanString(
                createdAt.toDate().time,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
            ),
            null, muted, FontSizes.fontSize(11), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
        )
    }
    composer.endReplaceGroup()
    composer.endNode()
    val textBuilder = G0.c_2()
    val text = textBuilder.a
    // Replies start with the addressee's name in the accent colour
    if (isReply) {
        val replyToName = comment.replyToName
        // The @name prefix is added only for replies whose replyToName is non-null and for which
        // isBlank returns false; a top-level comment never gets it, even if it carries a name.
        if (replyToName != null && !replyToName.isBlank()) {
            val spanStyle = G0.B_2(
                CommentSheetColors.accent, 0L, semiBold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                65530
            )
            // The style range starts at the text's current length, so it covers only the prefix
            // appended next.
            val styleRange = G0.b_2(spanStyle, text.length, 0, 12)
            val styleStack = textBuilder.e
            styleStack.add(styleRange)
            textBuilder.b.add(styleRange)
            val styleIndex = styleStack.size - 1
            // finally closes the style through c(styleIndex) even if the append throws, so the
            // builder's style stack stays in step.
            try {
                text.append("@" + comment.replyToName + " ")
            } finally {
                textBuilder.c(styleIndex)
            }
        }
    }
    // The comment text follows the prefix without the accent style, because that range was closed
    // before this append.
    text.append(comment.text)
    Material3.Text(
        textBuilder.d(), null, 0L, FontSizes.fontSize(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
        composer, 3072, 0
    )
    val actionsModifier = Modifiers.padding(modifierCompanion, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
    val actionsPolicy: MeasurePolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
    val actionsKeyHash = composer.compoundKeyHash
    val actionsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
    val actionsMaterialized = composer.materialize(actionsModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(composer, actionsPolicy, setMeasurePolicy)
    NodeUpdater.set(composer, actionsLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
        KeyHashes.write(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
    }
    NodeUpdater.set(composer, actionsMaterialized, setModifier)
    val replySize = FontSizes.fontSize(12)
    composer.startReplaceGroup(1110316143)
    val replyChanged = composer.changedInstance(comment)
    var cachedReply = composer.rememberedValue()
    if (replyChanged || cachedReply === Composer.Empty) {
        // ReplyAction receives the comment, replyingTo and focusRequester, and is rebuilt only
        // when the comment fails its check.
        cachedReply = ReplyAction(comment, replyingTo, focusRequester, 4)
        composer.updateRememberedValue(cachedReply)
    }
    val onReply = cachedReply as Function0<Unit>
    composer.endReplaceGroup()
    Material3.Text(
        "Reply", Modifiers.clickable(modifierCompanion, false, null, onReply, 7), muted, replySize, null,
        semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024
    )
    composer.startReplaceGroup(1110318603)
    // The Delete link uses the same canDelete as the long press; the leading spaces separate it
    // from Reply in the same row.
    if (canDelete) {
        val deleteSize = FontSizes.fontSize(12)
        composer.startReplaceGroup(1110321578)
        val deleteChanged = composer.changedInstance(comment)
        var cachedDelete = composer.rememberedValue()
        if (deleteChanged || cachedDelete === Composer.Empty) {
            // DeferredAction(2, comment, pendingDelete) is rebuilt when the comment fails its
            // check.
            cachedDelete = DeferredAction(2, comment, pendingDelete)
            composer.updateRememberedValue(cachedDelete)
        }
        val onDelete = cachedDelete as Function0<Unit>
        composer.endReplaceGroup()
        Material3.Text(
            "   Delete", Modifiers.clickable(modifierCompanion, false, null, onDelete, 7), muted,
            deleteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056
        )
    }
    composer.endReplaceGroup()
    composer.endNode()
    composer.endNode()
    // A missing entry in likedMap counts as not liked.
    val likedFlag = likedMap.get(comment.id) as Boolean?
    val liked = likedFlag ?: false
    val likes = comment.likes
    val likeDelta = likeDeltaMap.get(comment.id) as Long?
    val likeCount = (likes + (likeDelta ?: 0L)).coerceAtLeast(0L)
    val centerHorizontally = Alignment.CenterHorizontally
    val likeBoxModifier = modifierCompanion.width(36f.dp)
    composer.startReplaceGroup(-476355571)
    // ToggleLikeAction receives both maps, scope and reel, and is rebuilt when scope, reel or the
    // comment fails its check.
    val likeChanged = composer.changedInstance(scope) or composer.changedInstance(reel) or composer.changedInstance(comment)
    var cachedLike = composer.rememberedValue()
    if (likeChanged || cachedLike === Composer.Empty) {
        cachedLike = ToggleLikeAction(comment, likedMap, likeDeltaMap, scope, reel)
        composer.updateRememberedValue(cachedLike)
    }
    val onLike = cachedLike as Function0<Unit>
    composer.endReplaceGroup()
    val likeColumnModifier = Modifiers.clickable(likeBoxModifier, false, null, onLike, 7)
    val likePolicy: MeasurePolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
    val likeKeyHash = composer.compoundKeyHash
    val likeLocals: CompositionLocalMap = composer.currentCompositionLocalMap
    val likeMaterialized = composer.materialize(likeColumnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    NodeUpdater.set(composer, likePolicy, setMeasurePolicy)
    NodeUpdater.set(composer, likeLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != likeKeyHash) {
        KeyHashes.write(likeKeyHash, composer, likeKeyHash, setKeyHash)
    }
    NodeUpdater.set(composer, likeMaterialized, setModifier)
    // The icon and tint both follow liked: Icons.Filled.Favorite in the accent colour when true, Icons.Filled.FavoriteBorder
    // in muted otherwise.
    val likeIcon: ImageVector = if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
    val likeTint = if (liked) CommentSheetColors.accent else muted
    Material3.Icon(likeIcon, "Like comment", modifierCompanion.size(18f.dp), likeTint, composer, 432, 0)
    composer.startReplaceGroup(-838830365)
    // The number is drawn only when likeCount is above 0, so a comment with no likes shows just
    // the icon.
    if (likeCount > 0L) {
        Material3.Text(
            formatCount(likeCount), null, muted, FontSizes.fontSize(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3456, 0, 131058
        )
    }
    composer.endReplaceGroup()
    composer.endNode()
    composer.endNode()
    // This endReplaceGroup() closes the replace group opened at the top of the function.
    composer.endReplaceGroup()
}

/**
 * Composes the item at index under key. The holder is cast to SaveableStateHolder, and its a receives the key
 * and the content built by lazyLayoutItemContent from index, key and itemProvider. A holder of any other type
 * throws ClassCastException at the cast.
 */
fun lazyLayoutItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439843069)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(itemProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(saveableStateHolder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(index)) 256 else 128)
    }
    // The mask covers four groups (itemProvider, holder, index and key), and 1170 is 0x493 without
    // bit 0. The item is skipped only when all four hold their lower value and composer.skipping
    // reads true.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changed(key)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key, ComposableLambdas.remember(980966366, lazyLayoutItemContent(index, key, itemProvider), composer), composer, 48)
    }
    // The stored LazyLayoutItemRestart receives the same arguments and the caller's changed value.
    val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(LazyLayoutItemRestart(itemProvider, saveableStateHolder, index, key, changed))
    }
}

/**
 * Calls build on the builder's backing value, then returns the shared SetBuilderHolder.Empty instead of the builder
 * when that value's size is 0 or less, and the builder itself otherwise.
 */
fun finishSetBuilder(builder: SetBuilderHolder): SetBuilderHolder {
    val backing = builder.backing
    backing.build()
    return if (backing.size <= 0) SetBuilderHolder.Empty else builder
}

/** Sums the steps between the centres of adjacent semantics nodes and reports whether they are mostly horizontal. */
fun isMostlyHorizontal(nodes: ArrayList<*>): Boolean {
    // Fewer than two nodes give no step to measure, so they count as horizontal.
    val size = nodes.size
    if (size < 2) {
        return true
    }
    val deltas: List<*>
    // Each adjacent pair of nodes yields one step. The step holds the absolute difference of the
    // x parts and of the y parts of the centres of each pair's boundsInRoot, packed into an Offset.
    if (nodes.size != 0 && nodes.size != 1) {
        val steps = ArrayList<Any?>()
        deltas = steps
        var previous: Any? = nodes.get(0)
        val lastIndex = nodes.lastIndex
        var index = 0
        // The loop runs lastIndex times, pairing index - 1 with index, so n nodes give n - 1
        // steps.
        while (index < lastIndex) {
            index++
            val current = nodes.get(index)
            val node = current as SemanticsNode
            val previousNode = previous as SemanticsNode
            val delta = Offset(
                Math.abs(previousNode.boundsInRoot.center.x - node.boundsInRoot.center.x),
                Math.abs(previousNode.boundsInRoot.center.y - node.boundsInRoot.center.y)
            )
            steps.add(f0.c_2(delta))
            previous = current
        }
    } else {
        deltas = emptyList<Any?>()
    }
    val total: Long
    // With two nodes there is one step, and it is the total. With more, the steps are added left
    // to right with f0.c_2.h. Example: x parts 0, 5, 12 and y parts 0, 1, 2 give steps (5, 1) and
    // (7, 1), for a total of (12, 2).
    if (deltas.size == 1) {
        total = (deltas.first() as f0.c_2).a
    } else {
        if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var accumulator: Any? = deltas.first()
        val lastIndex = deltas.lastIndex
        if (1 <= lastIndex) {
            var index = 1
            while (true) {
                val next = (deltas.get(index) as f0.c_2).a
                val sum = f0.c_2.h((accumulator as f0.c_2).a, next)
                accumulator = f0.c_2(sum)
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        total = (accumulator as f0.c_2).a
    }
    val horizontal = f0.c_2.d(total)
    // The result is true when the total y part is below the total x part: for (12, 2) that is 2 <
    // 12, true, while a tie such as (4, 4) gives false.
    return f0.c_2.e(total) < horizontal
}

/**
 * Orders two nullable values with null first. The same reference, both null included, gives 0; a
 * null first gives -1; a null second gives 1; otherwise first's compareTo decides. Values of
 * unrelated types reach compareTo and can throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return (first as Comparable<Any?>).compareTo(second)
}

/**
 * Returns a Bitmap for the drawable at the requested size. A BitmapDrawable whose bitmap already
 * has the wanted config is returned as is when allowInexactSize is true, or when DecodeUtils.computeSizeMultiplier gives
 * exactly 1.0 for its size. Anything else is drawn into a new bitmap whose sides are the source
 * sides times that value.
 */
fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // The wanted config is the given one, except that null and HARDWARE both mean ARGB_8888,
        // so a bitmap in any other config is always redrawn.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            val width = bitmap.width
            val height = bitmap.height
            val original = Size.ORIGINAL
            // When size equals Size.ORIGINAL, the bitmap's own sides are the target; otherwise toPx
            // turns size.width and size.height, with scale, into the target sides.
            if (DecodeUtils.computeSizeMultiplier(
                    width, height,
                    if (size == original) bitmap.width else size.width.toPx(scale),
                    if (size == original) bitmap.height else size.height.toPx(scale),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    // The bounds changes below are made on the drawable returned by mutate(), not on the one
    // passed in.
    val mutated = drawable.mutate()
    val isBitmapDrawable = mutated is BitmapDrawable
    val widthSource = if (isBitmapDrawable) mutated as BitmapDrawable else null
    val widthBitmap = widthSource?.bitmap
    // Sides come from the bitmap when the drawable holds one and from the intrinsic size
    // otherwise; 512 replaces any side that is 0 or negative, such as a drawable reporting -1.
    var width = if (widthBitmap != null) widthBitmap.width else mutated.intrinsicWidth
    if (width <= 0) {
        width = 512
    }
    val heightSource = if (isBitmapDrawable) mutated as BitmapDrawable else null
    val heightBitmap = heightSource?.bitmap
    val intrinsicHeight = if (heightBitmap != null) heightBitmap.height else mutated.intrinsicHeight
    var height = 512
    if (intrinsicHeight > 0) {
        height = intrinsicHeight
    }
    val original = Size.ORIGINAL
    // The multiplier uses the same target rule as above, but with the sides just worked out in
    // place of the bitmap's.
    val multiplier = DecodeUtils.computeSizeMultiplier(
        width, height,
        if (size == original) width else size.width.toPx(scale),
        if (size == original) height else size.height.toPx(scale),
        scale
    )
    // The new sides are the source sides times the multiplier, passed through roundToInt; a 100 by
    // 50 source with a multiplier of 2.0 gives 200.0 by 100.0 before that call.
    val scaledWidth = (width * multiplier).roundToInt()
    val scaledHeight = (multiplier * height).roundToInt()
    // HARDWARE is swapped for ARGB_8888 here too, since a Canvas cannot draw into a hardware
    // bitmap.
    val result = Bitmap.createBitmap(
        scaledWidth, scaledHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // Draw into the new bitmap, then restore the drawable's original bounds
    val bounds: Rect = mutated.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutated.setBounds(0, 0, scaledWidth, scaledHeight)
    mutated.draw(Canvas(result))
    // Putting the saved bounds back leaves the drawable laid out as it was before drawing.
    mutated.setBounds(left, top, right, bottom)
    return result
}

/**
 * Rebuilds an object from bytes written by a Parcel. creator is first passed to Preconditions.checkNotNull, then the
 * bytes are unmarshalled into a fresh Parcel and read by creator, and the result is cast to
 * SafeParcelable.
 */
fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
    // createFromParcel reads.
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel) as SafeParcelable
    // The parcel is recycled once the object has been read from it.
    parcel.recycle()
    return result
}

/**
 * Wraps the given enum constants in an EnumEntries list.
 */
fun createEntries(entries: Array<Enum<*>>): EnumEntries<*> {
    return enumEntriesOf(entries)
}

/**
 * Logs through Log.v under the InstallReferrerClient tag, only when that tag is loggable at the
 * verbose level.
 */
fun logVerbose(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", message)
    }
}

/**
 * Logs through Log.w under the same tag, only when that tag is loggable at the warning level.
 */
fun logWarning(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", message)
    }
}

/**
 * Returns a new LinkedHashSet holding the receiver's elements in order, followed by entry. The
 * receiver is not changed, and if entry is already present it keeps its earlier position. The
 * capacity comes from mapCapacity applied to the size plus one.
 */
fun Set<*>.plusEntry(entry: NavBackStackEntry): LinkedHashSet<Any?> {
    val result = LinkedHashSet<Any?>(mapCapacity(this.size + 1))
    result.addAll(this)
    result.add(entry)
    return result
}

/**
 * Builds the scroll modifier for a container: it picks an overscroll effect, works out the scroll
 * direction, and passes both, with the state, fling behavior, interaction source and
 * bring-into-view spec, to Modifier.scrollable.
 */
fun scrollingContainer(
    modifier: Modifier,
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: PagerBringIntoViewSpec?,
    composer: Composer,
    defaults: Int
): Modifier {
    // Bit 0x40 of defaults replaces bringIntoViewSpec with null; with that bit clear, the given
    // spec is passed on.
    val usedSpec = if ((defaults and 0x40) != 0) null else bringIntoViewSpec
    val context = composer.consume(LocalContext)
    val overscrollConfig = composer.consume(LocalOverscrollConfiguration)
    val overscrollEffect: OverscrollEffect
    // When LocalOverscrollConfiguration supplies a config, an AndroidEdgeEffectOverscrollEffect is
    // built from the Context and that config and kept until either one fails its check; without a
    // config, NoOpOverscrollEffect is used.
    if (overscrollConfig != null) {
        composer.startReplaceGroup(1586021609)
        val configChanged = composer.changed(context) or composer.changed(overscrollConfig)
        var cachedEffect = composer.rememberedValue()
        if (configChanged || cachedEffect === Composer.Empty) {
            cachedEffect = AndroidEdgeEffectOverscrollEffect(context, overscrollConfig)
            composer.updateRememberedValue(cachedEffect)
        }
        overscrollEffect = cachedEffect as AndroidEdgeEffectOverscrollEffect
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(1586120933)
        composer.endReplaceGroup()
        overscrollEffect = NoOpOverscrollEffect
    }
    // Direction traced: vertical with reverseScrolling false passes true, as does horizontal in
    // LTR; only horizontal in RTL passes the flag unchanged, false. The modifier is first clipped
    // along the orientation by clipScrollableContainer, then gets the effect's effectModifier.
    val vertical = Orientation.Vertical
    // In RTL a horizontal container scrolls the other way
    return modifier.clipScrollableContainer(orientation).then(overscrollEffect.effectModifier).scrollable(
        state,
        orientation,
        overscrollEffect,
        enabled,
        if (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl && orientation != vertical) reverseScrolling else !reverseScrolling,
        flingBehavior,
        interactionSource,
        usedSpec
    )
}

/**
 * Builds a set from the arguments: none gives emptySet(), one gives Collections.singleton, and more
 * fill a LinkedHashSet in argument order.
 */
fun setOfElements(vararg elements: Any?): Set<Any?> {
    val length = elements.size
    val set: Set<Any?>
    if (length != 0) {
        if (length != 1) {
            // Duplicates collapse and the first occurrence fixes the order, so (b, a, b) gives [b,
            // a].
            val result = LinkedHashSet<Any?>(mapCapacity(elements.size))
            var index = 0
            val count = elements.size
            while (index < count) {
                result.add(elements[index])
                index++
            }
            set = result
        } else {
            // Collections.singleton returns an unmodifiable set, and the single element may be
            // null.
            set = Collections.singleton(elements[0])
        }
    } else {
        set = emptySet()
    }
    return set
}

/**
 * Rewrites the target Android path from a list of path nodes, keeping its fill mode. It walks the
 * nodes once, tracking the subpath start, the pen position and the last second control point, so
 * that relative nodes and smooth curves can be resolved.
 */
fun fillPath(nodes: List<*>, target: androidx.compose.ui.graphics.Path) {
    val androidPath = target as AndroidPath
    // The current fill type is read before the rewind: EVEN_ODD becomes mode 1 and anything else
    // 0, and that mode goes to androidPath.fillType afterwards.
    val fillType = androidPath.internalPath.fillType
    val evenOdd = Path.FillType.EVEN_ODD
    var index = 0
    val fillMode = if (fillType == evenOdd) 1 else 0
    val path = androidPath.internalPath
    path.rewind()
    androidPath.fillType = PathFillType(fillMode)
    // previousNode starts as the first node, or PathNode.Close for an empty list, so a smooth curve at
    // index 0 tests its own isCurve.
    var previousNode: PathNode = if (nodes.isEmpty()) PathNode.Close else nodes.get(0) as PathNode
    val size = nodes.size
    // segment marks where the current subpath began, current is the pen position, and control is
    // the last second control point used for reflections.
    var segmentX = 0.0f
    var segmentY = 0.0f
    var currentX = 0.0f
    var currentY = 0.0f
    var controlX = 0.0f
    var controlY = 0.0f
    while (index < size) {
        val node = nodes.get(index) as PathNode
        // Closing returns both the pen and the control point to the subpath start.
        if (node is PathNode.Close) {
            path.close()
            currentX = segmentX
            controlX = currentX
            currentY = segmentY
            controlY = currentY
        } else if (node is PathNode.MoveTo) {
            segmentX = node.x
            segmentY = node.y
            path.moveTo(segmentX, segmentY)
            currentX = segmentX
            currentY = segmentY
        } else if (node is PathNode.RelativeLineTo) {
            val dy = node.dy
            path.rLineTo(node.dx, dy)
            currentX += node.dx
            currentY += dy
        } else if (node is PathNode.LineTo) {
            val x1 = node.x
            currentY = node.y
            path.lineTo(x1, currentY)
            currentX = node.x
        } else if (node is PathNode.RelativeHorizontalTo) {
            path.rLineTo(node.dx, 0.0f)
            currentX += node.dx
        } else if (node is PathNode.HorizontalTo) {
            path.lineTo(node.x, currentY)
            currentX = node.x
        } else if (node is PathNode.RelativeVerticalTo) {
            path.rLineTo(0.0f, node.dy)
            currentY += node.dy
        } else if (node is PathNode.VerticalTo) {
            path.lineTo(currentX, node.y)
            currentY = node.y
        } else if (node is PathNode.RelativeCurveTo) {
            // After a relative cubic, the second control point and the end are stored as absolute
            // values by adding the pen position from before the move. Example: pen (10, 10) with
            // dx2, dy2 = 2, 3 and dx3, dy3 = 6, 0 gives control (12, 13) and pen (16, 10).
            androidPath.internalPath.rCubicTo(node.dx1, node.dy1, node.dx2, node.dy2, node.dx3, node.dy3)
            controlX = node.dx2 + currentX
            controlY = node.dy2 + currentY
            currentX += node.dx3
            currentY += node.dy3
        } else if (node is PathNode.CurveTo) {
            androidPath.internalPath.cubicTo(node.x1, node.y1, node.x2, node.y2, node.x3, node.y3)
            controlX = node.x2
            controlY = node.y2
            currentX = node.x3
            currentY = node.y3
        } else if (node is PathNode.RelativeReflectiveCurveTo) {
            // Reflect the previous control point only after another curve
            val reflectedX: Float
            val reflectedY: Float
            // The first control point is the previous second control point mirrored through the
            // pen, given relative to the pen: pen (10, 10) and control (6, 8) give (4, 2). When
            // previousNode's isCurve is false, it is (0, 0), the pen itself.
            if (previousNode.isCurve) {
                reflectedX = currentX - controlX
                reflectedY = currentY - controlY
            } else {
                reflectedX = 0.0f
                reflectedY = 0.0f
            }
            androidPath.internalPath.rCubicTo(reflectedX, reflectedY, node.dx1, node.dy1, node.dx2, node.dy2)
            controlX = node.dx1 + currentX
            controlY = node.dy1 + currentY
            currentX += node.dx2
            currentY += node.dy2
        } else if (node is PathNode.ReflectiveCurveTo) {
            // Here the mirror is absolute, twice the pen minus the control: pen (10, 10) and
            // control (6, 8) give (14, 12). It is written into currentX and currentY, used as the
            // first control point, and then replaced by the end point.
            if (previousNode.isCurve) {
                val factor = 2f
                currentX = currentX * factor - controlX
                currentY = factor * currentY - controlY
            }
            androidPath.internalPath.cubicTo(currentX, currentY, node.x1, node.y1, node.x2, node.y2)
            controlX = node.x1
            controlY = node.y1
            currentX = node.x2
            currentY = node.y2
        }
        // previousNode is updated after every node, so the reflection only ever tests the node
        // directly before.
        index++
        previousNode = node
    }
}

/**
 * Pairs an enter and an exit into a ContentTransform with 0.0f and a size transform SizeTransformImpl built with true and
 * AnimatedContentDefaults.sizeAnimationSpec; animatedContentForTransition later reads that size transform from the result when it
 * decides on size animation.
 */
fun togetherWith(enter: EnterTransition, exit: ExitTransition): ContentTransform {
    val sizeSpec = AnimatedContentDefaults.sizeAnimationSpec
    val sizeTransform = SizeTransformImpl(true, sizeSpec)
    return ContentTransform(enter, exit, 0.0f, sizeTransform)
}
