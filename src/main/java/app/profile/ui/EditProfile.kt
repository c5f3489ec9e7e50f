/*
 * Builds a profile-editing screen and several smaller Jetpack Compose pieces as static companion
 * functions, plus small helpers for continuations, array ranges, vector groups and key lookup.
 * Every composable here follows one protocol: open with composer.startRestartGroup and a constant key, fold the
 * caller's changed bits into a dirty mask, skip the body when every slot holds its low value and
 * composer.skipping is true, and finally give composer.endRestartGroup()'s scope a restart object built from the
 * arguments. Layout nodes are emitted by one fixed sequence of calls. EditProfileScreen keeps
 * editable fields in slots and hands those holders to SettingsSection cards, dialogs and the save
 * callback, which share one coroutine scope and context. Slot values come back as Any? and are
 * cast to generic holder types, which is why unchecked-cast warnings are suppressed for the whole
 * file.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package app.profile.ui

import app.compose.LibraryComposables
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.FillElements
import app.compose.Modifiers
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import app.compose.RowLayout
import app.compose.RuntimeCalls
import app.compose.FontSizes
import app.compose.ComposeNodeSetters
import app.compose.SpacerLayout
import app.compose.ColumnLayout
import app.compose.KeyHashes
import androidx.compose.foundation.contextmenu.ContextMenuScope
import app.compose.Outlines
import app.compose.Material3
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuKey
import androidx.compose.ui.unit.round
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import app.compose.PickOrRequestContract
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Reel
import com.valnolia.app.data.SponsorLink
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import app.widgets.AvatarKt
import app.reel2.DialogOpenSetter
import app.profile.ProfileSlots
import app.reel2.MenuRowContent
import app.reel2.ResetFlagAction
import app.reel2.ToggleButtonContent
import app.reel2.ReelDialogLambdas
import app.onboarding.TourClickHandler
import app.onboarding.TourRuntimeTasks
import app.profile.CreditCheckTask
import app.profile.BadgeDialogButtons
import app.wallet.ScreenRestart
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import m0.*
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.compose.runComposable
import app.compose.NodeUpdater
import app.compose.ComposableLambdas

abstract class EditProfile {

    abstract fun contains(key: ModifierLocal<*>): Boolean

    abstract fun get(key: ModifierLocal<*>): Any?

    companion object {

        // Always throws IllegalStateException carrying the message and never returns normally;
        // throwIllegalStateException below behaves identically.
        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateException(message: String) {
            throw IllegalStateException(message)
        }

        // Runs block at once on the calling thread with receiver and a wrapper of completion, and
        // returns whatever block returns without inspecting it. The wrapper type is chosen by
        // identity: when completion.context is the very object EmptyCoroutineContext, RestrictedSimpleCoroutine wraps
        // completion alone; for any other context SimpleCoroutine also receives the context, so a context other than
        // that object is carried into the wrapper.
        @JvmStatic
        fun startCoroutineUninterceptedOrReturn(
            block: Function2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Any? {
            val context: CoroutineContext = completion.context
            // Wrap the completion so the block runs as a continuation implementation.
            val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) RestrictedSimpleCoroutine(completion) else SimpleCoroutine(completion, context)
            return block.invoke(receiver, wrapped)
        }

        // Renders only when state.status is a ContextMenuState.Status.Open: it then builds a
        // ContextMenuPopupPositionProvider from value.offset.round() and passes it with onDismiss and
        // builder to contextMenuPopup. Any other status ends
        // the call early. Layout always receives Modifier as its modifier; the modifier argument
        // only travels into the skip branch and the restart object.
        @JvmStatic
        fun ContextMenu(
            state: ContextMenuState,
            onDismiss: Function0<Unit>,
            modifier: Modifier?,
            builder: ContextMenuScope.() -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // Each composable in this file opens with composer.startRestartGroup and its own constant key and ends
            // by reading composer.endRestartGroup(); the early return below is the only exit here that leaves
            // through a different restart registration.
            composer.startRestartGroup(645832757)
            val dirty: Int
            // Bits 1-3 of dirty describe state. When the caller's changed has neither bit of mask
            // 6 set, composer.changed(state) picks 4 (true) or 2 (false); otherwise the caller's bits
            // are taken as given. Example: changed = 0 and composer.changed returning false gives dirty
            // = 2.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // onDismiss fills bits 4-6 with 32 or 16 from composer.changedInstance, and 0x180 marks the modifier
            // slot (bits 7-8) as fixed without any check. Example: changed = 0, both checks false,
            // gives 2 | 16 | 0x180 = 402.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onDismiss)) 32 else 16) else dirty) or 0x180
            // builder takes bits 10-12: 2048 when composer.changedInstance(builder) is true, else 1024. With the
            // example above dirty2 becomes 402 | 1024 = 1426 (0x592).
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(builder)) 2048 else 1024)
            }
            val usedModifier: Modifier?
            if ((dirty2 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                // In the skipped case the caller's modifier is kept so the restart object below
                // carries it unchanged.
                usedModifier = modifier
            } else {
                val base = Modifier
                val value = state.status
                // Any status other than Open leaves here: the restart object gets flag 0 and the
                // final registration below is never reached, so contextMenuPopup is not called for that
                // value.
                if (value !is ContextMenuState.Status.Open) {
                    val earlyScope: ScopeUpdateScope? = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateScope(ContextMenuRestart(state, onDismiss, base, builder, changed, 0))
                    }
                    return
                }
                // composer.changed(value) is always called before composer.rememberedValue(), so both checks happen on
                // every pass whatever the slot holds.
                val valueChanged = composer.changed(value)
                var remembered: Any? = composer.rememberedValue()
                // ContextMenuPopupPositionProvider is rebuilt only when composer.changed(value) returned true or
                // composer.rememberedValue() yielded Composer.Empty; otherwise the object from the slot is reused and
                // composer.updateRememberedValue is not called.
                if (valueChanged || remembered === Composer.Empty) {
                    remembered = ContextMenuPopupPositionProvider(value.offset.round())
                    composer.updateRememberedValue(remembered)
                }
                // dirty2 and 0x1ff0 drops bit 0 and state's slot (bits 1-3) and keeps bits 4-12,
                // the onDismiss, modifier and builder slots, in their original positions. Example:
                // 1426 and 0x1ff0 = 1424.
                contextMenuPopup(remembered as ContextMenuPopupPositionProvider, onDismiss, base, builder, composer, dirty2 and 0x1ff0)
                usedModifier = base
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object gets the caller's original changed, not dirty2, plus flag 1,
                // and usedModifier, which is the caller's modifier when skipped and Modifier when
                // the body ran.
                recomposeScope.updateScope(ContextMenuRestart(state, onDismiss, usedModifier, builder, changed, 1))
            }
        }

        // Emits one layout node, runs content inside it and then ContextMenu with the same state,
        // onDismiss and builder. When enabled is true the node's modifier is base.pointerInput(ContextMenuKey,
        // contextMenuGestureBlock(state, null)); when false it is plain Modifier and contextMenuGestureBlock is never
        // built.
        @JvmStatic
        fun ContextMenuArea(
            state: ContextMenuState,
            onDismiss: Function0<Unit>,
            builder: ContextMenuScope.() -> Unit,
            modifier: Modifier?,
            enabled: Boolean,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-84584070)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            // builder takes bits 7-9 (256 or 128), the modifier slot bits 10-11 are forced to
            // 0xc00, enabled fills bits 13-15 from composer.changed (16384 or 8192) and content bits
            // 16-18 (131072 or 65536).
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(builder)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            val usedModifier: Modifier?
            if ((0x12493 and dirty2) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val base = Modifier
                // The enabled choice decides whether the node carries state-driven behaviour at
                // all; turning enabled off drops that whole modifier rather than a single flag
                // inside it.
                val boxModifier: Modifier = if (enabled) base.pointerInput(ContextMenuKey, contextMenuGestureBlock(state, null)) else base
                val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                // The hash from composer.compoundKeyHash, the locals from composer.currentCompositionLocalMap and the
                // materialized modifier are read before composer.startReusableNode(), then applied to the node through
                // NodeUpdater.set with the ComposeNodeSetters setMeasurePolicy, setLocals, setCompositeKeyHash and
                // setModifier in that order.
                val compositeHash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the layout node.
                composer.startReusableNode()
                // composer.inserting chooses composer.createNode(factory) or composer.useNode(); either way the same
                // setter calls follow, so the node's policy, locals and modifier are applied on
                // every pass.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, locals, ComposeNodeSetters.setLocals)
                val setHash: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setCompositeKeyHash
                // KeyHashes.write runs when composer.inserting is true or when composer.rememberedValue() differs from
                // compositeHash, so an unchanged hash on a later pass skips that call.
                if (composer.inserting || composer.rememberedValue() != compositeHash) {
                    KeyHashes.write(compositeHash, composer, compositeHash, setHash)
                }
                NodeUpdater.set(composer, materialized, ComposeNodeSetters.setModifier)
                // (dirty2 shr 15) and 0xe moves content's slot from bits 16-18 down to bits 1-3,
                // the first slot of content.invoke. Example: 131072 shr 15 = 4.
                content.invoke(composer, (dirty2 shr 15) and 0xe)
                // ContextMenu's changed keeps state and onDismiss (dirty2 and 0x7e, bits 1-6) and
                // shifts builder's slot left by 3 into bits 10-12, because ContextMenu has a
                // modifier slot between onDismiss and builder. Example: builder's 256 becomes 2048;
                // modifier is passed as null.
                ContextMenu(state, onDismiss, null, builder, composer, (dirty2 and 0x7e) or ((dirty2 shl 3) and 0x1c00))
                // Pairs with composer.startReusableNode() above; each composer.startReusableNode() in this file is
                // matched by a later composer.endNode() before the next sibling at the outer level.
                composer.endNode()
                usedModifier = base
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ContextMenuAreaRestart(state, onDismiss, builder, usedModifier, enabled, content, changed))
            }
        }

        // Lays out a column with a header, avatar, bio field, five SettingsSection cards, three
        // buttons, optional dialogs and a footer. The displayed profile is the latest value from
        // Repo.userFlow(profile.uid), or the passed profile while that value is null. Editable
        // fields are seeded only when their slot reads as the sentinel, and they take their first
        // values from the passed profile, not the live one.
        @JvmStatic
        fun EditProfileScreen(nav: NavHostController, profile: UserProfile, activity: MainActivity, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1338607363)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slots: nav in bits 1-3 (4 or 2), profile in bits 4-6 (32 or 16) and activity in
                // bits 7-9 (256 or 128), each filled only when the caller left that slot empty.
                dirty = (if (composer.changedInstance(nav)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(profile)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(activity)) 256 else 128)
            }
            // 0x93 tests bit 0 and bits 1, 4 and 7; 146 (0x92) holds when all three slots carry
            // their low value and bit 0 is clear.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Context read here is captured by the photo picker, username, verification,
                // save, dialog and footer callbacks, and is part of their rebuild checks.
                val context = composer.consume(LocalContext)
                val rememberedScope: Any? = composer.rememberedValue()
                val empty: Any = Composer.Empty
                // When the slot holds the sentinel, RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) builds
                // the holder; either way it is cast to CompositionScopedCoroutineScopeCanceller and its coroutineScope
                // becomes the single coroutine scope shared by every callback below.
                val coroutineScope: CoroutineScope =
                    ((if (rememberedScope === Composer.Empty) RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val uid = profile.uid
                composer.startReplaceGroup(-560692031)
                // userFlow is rebuilt only when composer.changed(uid) returns true or the slot is empty,
                // so switching to a different uid produces a new Repo.userFlow while the same uid
                // reuses the existing one.
                val uidChanged = composer.changed(uid)
                var flowSlot: Any? = composer.rememberedValue()
                if (uidChanged || flowSlot === Composer.Empty) {
                    flowSlot = Repo.userFlow(profile.uid)
                    composer.updateRememberedValue(flowSlot)
                }
                val userFlow = flowSlot as Flow<UserProfile?>
                composer.endReplaceGroup()
                // RuntimeCalls.collectAsState receives userFlow with profile as the starting value; dirty and 0x70
                // forwards profile's slot bits. The result is a nullable UserProfile, and
                // a null falls back to the passed profile on the next line.
                val liveProfile = RuntimeCalls.collectAsState(userFlow, profile, null, composer, dirty and 0x70, 2).value
                val shown = liveProfile ?: profile

                // Editable copies of the profile fields.
                composer.startReplaceGroup(-560688295)
                // Each holder below is created by mutableStateOf with the same policy
                // structuralEqualityPolicy() and stored with composer.updateRememberedValue only when the
                // slot read gives the sentinel, so later recompositions keep whatever the user has typed.
                var bioSlot: Any? = composer.rememberedValue()
                val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
                if (bioSlot === Composer.Empty) {
                    bioSlot = mutableStateOf(profile.bio, policy)
                    composer.updateRememberedValue(bioSlot)
                }
                val bio = bioSlot as MutableState<String>
                // From here each slot is read through Outlines.nextGroupSlot with its own key and false instead of
                // composer.rememberedValue(); an empty slot reads as Composer.Empty, held in empty.
                var usernameSlot: Any? = Outlines.nextGroupSlot(-560686370, composer, false)
                if (usernameSlot === empty) {
                    usernameSlot = mutableStateOf(profile.username, policy)
                    composer.updateRememberedValue(usernameSlot)
                }
                val username = usernameSlot as MutableState<String>
                var usernameStatusSlot: Any? = Outlines.nextGroupSlot(-560684289, composer, false)
                if (usernameStatusSlot === empty) {
                    // usernameStatus starts as null, and usernameChecking and usernameSaving as
                    // false; all three are handed to the Username card's content, which receives
                    // the holders rather than their values.
                    usernameStatusSlot = mutableStateOf(null, policy)
                    composer.updateRememberedValue(usernameStatusSlot)
                }
                val usernameStatus = usernameStatusSlot as MutableState<String?>
                var usernameCheckingSlot: Any? = Outlines.nextGroupSlot(-560680873, composer, false)
                if (usernameCheckingSlot === empty) {
                    usernameCheckingSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(usernameCheckingSlot)
                }
                val usernameChecking = usernameCheckingSlot as MutableState<Boolean>
                var usernameSavingSlot: Any? = Outlines.nextGroupSlot(-560679081, composer, false)
                if (usernameSavingSlot === empty) {
                    usernameSavingSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(usernameSavingSlot)
                }
                val usernameSaving = usernameSavingSlot as MutableState<Boolean>
                var adSpaceSlot: Any? = Outlines.nextGroupSlot(-560677276, composer, false)
                if (adSpaceSlot === empty) {
                    // adSpaceEnabled starts from profile.adSpaceEnabled; adDialogOpen starts false
                    // and decides below whether the ad dialog appears.
                    adSpaceSlot = mutableStateOf(profile.adSpaceEnabled, policy)
                    composer.updateRememberedValue(adSpaceSlot)
                }
                val adSpaceEnabled = adSpaceSlot as MutableState<Boolean>
                var adDialogSlot: Any? = Outlines.nextGroupSlot(-560674857, composer, false)
                if (adDialogSlot === empty) {
                    adDialogSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(adDialogSlot)
                }
                val adDialogOpen = adDialogSlot as MutableState<Boolean>
                var adCreditsSlot: Any? = Outlines.nextGroupSlot(-560673104, composer, false)
                if (adCreditsSlot === empty) {
                    // adCreditsPerDay is kept as its text form, for example 50 becomes "50", and
                    // the save callback receives this String holder rather than a number.
                    adCreditsSlot = mutableStateOf(profile.adCreditsPerDay.toString(), policy)
                    composer.updateRememberedValue(adCreditsSlot)
                }
                val adCredits = adCreditsSlot as MutableState<String>
                var categorySlot: Any? = Outlines.nextGroupSlot(-560670562, composer, false)
                if (categorySlot === empty) {
                    categorySlot = mutableStateOf(profile.category, policy)
                    composer.updateRememberedValue(categorySlot)
                }
                val category = categorySlot as MutableState<String>
                var linksSlot: Any? = Outlines.nextGroupSlot(-560668666, composer, false)
                if (linksSlot === empty) {
                    // The SnapshotStateList is filled once with profile.sponsorLinks inside the sentinel
                    // branch, so later changes to the profile's links are not copied into it.
                    val links = SnapshotStateList<SponsorLink>()
                    linksSlot = links
                    links.addAll(profile.sponsorLinks)
                    composer.updateRememberedValue(linksSlot)
                }
                val sponsorLinks = linksSlot as SnapshotStateList<SponsorLink>
                var linkTitleSlot: Any? = Outlines.nextGroupSlot(-560665452, composer, false)
                if (linkTitleSlot === empty) {
                    // newLinkTitle and newLinkUrl both start as empty strings and go, with
                    // sponsorLinks, to the sponsor-links card.
                    linkTitleSlot = mutableStateOf("", policy)
                    composer.updateRememberedValue(linkTitleSlot)
                }
                val newLinkTitle = linkTitleSlot as MutableState<String>
                var linkUrlSlot: Any? = Outlines.nextGroupSlot(-560663852, composer, false)
                if (linkUrlSlot === empty) {
                    linkUrlSlot = mutableStateOf("", policy)
                    composer.updateRememberedValue(linkUrlSlot)
                }
                val newLinkUrl = linkUrlSlot as MutableState<String>
                // saving starts false; it disables the save button through isBusy and is shared
                // with the verification card and the ad dialog.
                var savingSlot: Any? = Outlines.nextGroupSlot(-560662313, composer, false)
                if (savingSlot === empty) {
                    savingSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(savingSlot)
                }
                val saving = savingSlot as MutableState<Boolean>
                var confirmDialogSlot: Any? = Outlines.nextGroupSlot(-560660489, composer, false)
                if (confirmDialogSlot === empty) {
                    confirmDialogSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(confirmDialogSlot)
                }
                val confirmDialogOpen = confirmDialogSlot as MutableState<Boolean>
                // Closes the group opened by composer.startReplaceGroup(-560688295); all holder slots above sit
                // inside that one group.
                composer.endReplaceGroup()

                val contract = PickOrRequestContract(1)
                composer.startReplaceGroup(-560653561)
                // or, unlike ||, evaluates both composer.changedInstance calls on every pass, keeping the
                // sequence of checks the same whatever the first result.
                val pickerChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                var onPickedSlot: Any? = composer.rememberedValue()
                if (pickerChanged || onPickedSlot === Composer.Empty) {
                    // UploadPickedAvatar gets the variant code 4 along with the scope and context; it is
                    // rebuilt whenever either of them changes.
                    onPickedSlot = UploadPickedAvatar(4, coroutineScope, context)
                    composer.updateRememberedValue(onPickedSlot)
                }
                val onPhotoPicked = onPickedSlot as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // contract PickOrRequestContract(1) and onPhotoPicked go to
                // LibraryComposables.rememberLauncherForActivityResult; the returned photoLauncher is what the
                // avatar click handler captures.
                val photoLauncher = LibraryComposables.rememberLauncherForActivityResult(contract, onPhotoPicked, composer, 0)

                val base = Modifier
                // The screen modifier starts from FillElements.fillMaxSize, adds a Palette.Background background
                // through Modifiers.background, pads for the status and navigation bars, and finally verticalScroll with
                // rememberScrollState().
                val screenModifier: Modifier =
                    Modifiers.background(FillElements.fillMaxSize,
                        Palette.Background, RectangleShape).statusBarsPadding().navigationBarsPadding().verticalScroll(composer.runComposable { rememberScrollState() })
                // The value 16 serves as the column padding, the spacer after the avatar and the
                // spacing between footer links.
                val padding = 16f
                val columnModifier = screenModifier.padding(padding.dp)
                val top: Arrangement.Vertical = Arrangement.Top
                // The column policy uses top arrangement Arrangement.Top with Alignment.Start and changed 0, so
                // both arguments go through their own checks.
                val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setLocals
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setHash: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    KeyHashes.write(columnHash, composer, columnHash, setHash)
                }
                val setModifier: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setModifier
                NodeUpdater.set(composer, columnMaterialized, setModifier)

                // Header row with back button and title.
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                // The header row aligns children with Alignment.CenterVertically; changed 48 (0x30) marks the second
                // argument as given so only the first is checked.
                val headerPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val headerHash = composer.compoundKeyHash
                val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val headerMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    KeyHashes.write(headerHash, composer, headerHash, setHash)
                }
                NodeUpdater.set(composer, headerMaterialized, setModifier)
                composer.startReplaceGroup(214202249)
                // onBack is rebuilt only when composer.changedInstance(nav) returns true; EditProfileNavigation takes
                // code 15 here and 16 for the second nav button, so the two handlers are distinct objects.
                val navChanged = composer.changedInstance(nav)
                var onBackSlot: Any? = composer.rememberedValue()
                if (navChanged || onBackSlot === Composer.Empty) {
                    onBackSlot = EditProfileNavigation(nav, 15)
                    composer.updateRememberedValue(onBackSlot)
                }
                val onBack = onBackSlot as Function0<Unit>
                composer.endReplaceGroup()
                Material3.IconButton(onBack, null, false, null, null, ProfileSlots.backButton, composer, 196608, 30)
                // Title text at size FontSizes.fontSize(20) with FontWeight.Bold; every other argument stays at its
                // default through the final mask 131030.
                Material3.Text("Edit profile", null, 0L, FontSizes.fontSize(20), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131030)
                composer.endNode()
                // A 12-unit spacer from Modifiers.height separates the header from the avatar block.
                SpacerLayout.spacer(composer, base.height(12f.dp))

                // Avatar column.
                val fillMaxWidth: FillElement = FillElements.fillMaxWidth
                val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                // The avatar column centres children with Alignment.CenterHorizontally and fills the width through
                // FillElements.fillMaxWidth.
                val photoPolicy: MeasurePolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                val photoHash = composer.compoundKeyHash
                val photoLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val photoMaterialized = composer.materialize(fillMaxWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, photoPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, photoLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != photoHash) {
                    KeyHashes.write(photoHash, composer, photoHash, setHash)
                }
                NodeUpdater.set(composer, photoMaterialized, setModifier)
                // photoUrl and name come from shown, so the avatar follows the live profile while
                // the editable fields keep their own copies.
                val photoUrl = shown.photoUrl
                val name = shown.name
                composer.startReplaceGroup(214214037)
                val launcherChanged = composer.changedInstance(photoLauncher)
                var onPhotoClickSlot: Any? = composer.rememberedValue()
                if (launcherChanged || onPhotoClickSlot === Composer.Empty) {
                    // PickAvatarPhoto with code 4 wraps photoLauncher, so the click handler is rebuilt
                    // whenever the launcher object changes.
                    onPhotoClickSlot = PickAvatarPhoto(photoLauncher, 4)
                    composer.updateRememberedValue(onPhotoClickSlot)
                }
                val onPhotoClick = onPhotoClickSlot as Function0<Unit>
                composer.endReplaceGroup()
                // The avatar is drawn at size 88 and wrapped by Modifiers.clickable with onPhotoClick as its
                // handler, so tapping the image uses the launcher from
                // LibraryComposables.rememberLauncherForActivityResult.
                AvatarKt.Avatar(photoUrl, name, 88f,
                    Modifiers.clickable(base, false, null, onPhotoClick, 7), composer, 384, 0)
                val accent = Palette.Accent
                val photoLabelSize = FontSizes.fontSize(13)
                val gap = 6f
                // The label is tinted with Palette.Accent at size 13 and gets a 6-unit top padding
                // through Modifiers.padding.
                Material3.Text("Change photo", Modifiers.padding(base, 0.0f, gap, 0.0f, 0.0f, 13), accent,
                    photoLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0,
                    131056)
                composer.endNode()
                SpacerLayout.spacer(composer, base.height(padding.dp))

                val bioValue = bio.value
                composer.startReplaceGroup(1501598986)
                var onBioSlot: Any? = composer.rememberedValue()
                // onBioChange depends only on the bio holder, which itself lives in a slot, so it
                // is built only on the sentinel branch and never rebuilt.
                if (onBioSlot === Composer.Empty) {
                    onBioSlot = BioChange(bio, 21)
                    composer.updateRememberedValue(onBioSlot)
                }
                val onBioChange = onBioSlot as Function1<String, Unit>
                composer.endReplaceGroup()
                // The bio field shows bio.value, fills the width, and gets a label slot made by
                // V.g_2.b from fieldContent(bio, 10).
                Material3.OutlinedTextField(bioValue, onBioChange, fillMaxWidth, false, false, null,
                    ComposableLambdas.remember(925318029, fieldContent(bio, 10), composer), null, null, null, null, null, null, false, null,
                    null, null, false, 4, 0, null, null, null, composer, 1573296, 100663296, 0, 8126392)
                // Each card passes changed 54 (0x36): both of SettingsSection's slot fields are
                // already set, so it skips its own composer.changed and composer.changedInstance checks, and 54 and
                // 0x13 = 18 makes its skip test pass whenever composer.skipping is true.
                SettingsSection("Username",
                    ComposableLambdas.remember(-885183348,
                        usernameCard(shown, coroutineScope, context, username, usernameStatus, usernameChecking,
                            usernameSaving), composer), composer, 54)
                // The verification card receives activity and the saving holder as well as the
                // scope and context, so its content can run work that uses saving.
                SettingsSection("Verification badge \u2714",
                    ComposableLambdas.remember(1908977155, verificationCard(shown, coroutineScope, activity, context, saving), composer),
                    composer, 54)
                // The sponsor card gets the mutable sponsorLinks list and the two new-link text
                // holders; changes made through it reach the save callback, which holds the same
                // list.
                SettingsSection("Sponsor links in bio",
                    ComposableLambdas.remember(1500953540, sponsorLinksCard(shown, sponsorLinks, context, newLinkTitle, newLinkUrl), composer),
                    composer, 54)
                // The category card is built from fieldContent with the category holder and code 11, the
                // same factory used for the bio label with code 10.
                SettingsSection("Your content category", ComposableLambdas.remember(1092929925, fieldContent(category, 11), composer), composer,
                    54)
                // The ad-space card gets shown plus the adSpaceEnabled, adDialogOpen and adCredits
                // holders, so it can both toggle the value and open the dialog below.
                SettingsSection("Offer ad space on my reels",
                    ComposableLambdas.remember(684906310, adSpaceCard(shown, adSpaceEnabled, adDialogOpen, adCredits), composer), composer,
                    54)
                SpacerLayout.spacer(composer, base.height(20f.dp))

                // Save button.
                val saveEnabled = !isBusy(saving)
                val saveColors: ButtonColors = Material3.buttonColors(accent, 0L, composer, 14)
                val saveModifier = fillMaxWidth.height(50f.dp)
                composer.startReplaceGroup(1501877602)
                // Only context, scope, shown and nav are checked for rebuilding; the holders
                // passed beside them come from slots built once, so the callback reads their
                // current values whenever it runs.
                val saveInputsChanged = composer.changedInstance(context) or composer.changedInstance(coroutineScope) or composer.changedInstance(shown) or
                    composer.changedInstance(nav)
                var onSaveSlot: Any? = composer.rememberedValue()
                if (saveInputsChanged || onSaveSlot === Composer.Empty) {
                    onSaveSlot = CreditCheckTask(coroutineScope, adCredits, adSpaceEnabled, context, saving, shown,
                        sponsorLinks, nav, bio, category, adDialogOpen)
                    composer.updateRememberedValue(onSaveSlot)
                }
                val onSave = onSaveSlot as Function0<Unit>
                composer.endReplaceGroup()
                // The save button is 50 units high over the full width and tinted through Material3.buttonColors
                // with Palette.Accent.
                Material3.Button(onSave, saveModifier, saveEnabled, null, saveColors, null, null, null, null, ProfileSlots.saveButton, composer,
                    805306416, 488)
                composer.startReplaceGroup(1501920317)
                val replayNavChanged = composer.changedInstance(nav)
                var onReplayTourSlot: Any? = composer.rememberedValue()
                if (replayNavChanged || onReplayTourSlot === Composer.Empty) {
                    onReplayTourSlot = EditProfileNavigation(nav, 16)
                    composer.updateRememberedValue(onReplayTourSlot)
                }
                val onReplayTour = onReplayTourSlot as Function0<Unit>
                composer.endReplaceGroup()
                // All three lower buttons are centred horizontally with HorizontalAlignElement and
                // Alignment.CenterHorizontally.
                Material3.TextButton(onReplayTour, HorizontalAlignElement(centerHorizontally), false, null, null, null, null, null, null,
                    ProfileSlots.replayTourButton, composer, 805306368, 508)
                composer.startReplaceGroup(1501927563)
                var onLogOutSlot: Any? = composer.rememberedValue()
                if (onLogOutSlot === Composer.Empty) {
                    // TourRuntimeTasks(5) captures nothing that can change, so only the sentinel test
                    // decides whether it is built.
                    onLogOutSlot = TourRuntimeTasks(5)
                    composer.updateRememberedValue(onLogOutSlot)
                }
                val onLogOut = onLogOutSlot as Function0<Unit>
                composer.endReplaceGroup()
                Material3.TextButton(onLogOut, HorizontalAlignElement(centerHorizontally), false, null, null, null, null, null,
                    null, ProfileSlots.logOutButton, composer, 805306374, 508)
                composer.startReplaceGroup(1501931561)
                var onDeleteAccountSlot: Any? = composer.rememberedValue()
                if (onDeleteAccountSlot === Composer.Empty) {
                    // The OPEN setter captures confirmDialogOpen, the flag that controls the
                    // dialog block below.
                    onDeleteAccountSlot = DialogOpenSetter(confirmDialogOpen, DialogOpenSetter.OPEN)
                    composer.updateRememberedValue(onDeleteAccountSlot)
                }
                val onDeleteAccount = onDeleteAccountSlot as Function0<Unit>
                composer.endReplaceGroup()
                Material3.TextButton(onDeleteAccount, HorizontalAlignElement(centerHorizontally), false, null, null, null, null, null,
                    null, ProfileSlots.deleteAccountButton, composer, 805306374, 508)

                // Dialogs.
                // The ad dialog (adDialogOpen, set by the ad-space switch of an unverified profile)
                // asks to get verified first: subscribe, or pay with credits.
                composer.startReplaceGroup(1501940718)
                if (adDialogOpen.value) {
                    composer.startReplaceGroup(1501941712)
                    var onAdDismissSlot: Any? = composer.rememberedValue()
                    if (onAdDismissSlot === Composer.Empty) {
                        onAdDismissSlot = DialogOpenSetter(adDialogOpen, DialogOpenSetter.CLOSE)
                        composer.updateRememberedValue(onAdDismissSlot)
                    }
                    val onAdDismiss = onAdDismissSlot as Function0<Unit>
                    composer.endReplaceGroup()
                    // Two BadgeDialogButtons objects share the scope, saving, adSpaceEnabled, adDialogOpen
                    // and context; the first also takes activity and the second takes shown,
                    // and each fills a different slot of Material3.AlertDialog.
                    Material3.AlertDialog(onAdDismiss,
                        ComposableLambdas.remember(1747125793,
                            BadgeDialogButtons(coroutineScope, saving, adSpaceEnabled, adDialogOpen, context, activity),
                            composer),
                        null,
                        ComposableLambdas.remember(1690260447,
                            BadgeDialogButtons(shown, coroutineScope, context, saving, adSpaceEnabled, adDialogOpen), composer),
                        ProfileSlots.headerIcon, ProfileSlots.verifiedHint, ProfileSlots.verifiedPanel, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 0,
                        16260)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1501939831)
                // Everything in this branch exists only while confirmDialogOpen is true, including
                // confirmText and confirmBusy; their slots are read inside the branch.
                if (confirmDialogOpen.value) {
                    composer.startReplaceGroup(1501937235)
                    var confirmTextSlot: Any? = composer.rememberedValue()
                    if (confirmTextSlot === Composer.Empty) {
                        // confirmText starts empty each time the branch creates its slot.
                        confirmTextSlot = mutableStateOf("", policy)
                        composer.updateRememberedValue(confirmTextSlot)
                    }
                    val confirmText = confirmTextSlot as MutableState<String>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1501940717)
                    // confirmBusy starts false and is shared by the dismiss handler and both
                    // dialog content objects, so they all see the same busy state.
                    var confirmBusySlot: Any? = Outlines.nextGroupSlot(1502013878, composer, false)
                    if (confirmBusySlot === empty) {
                        confirmBusySlot = mutableStateOf(false, policy)
                        composer.updateRememberedValue(confirmBusySlot)
                    }
                    val confirmBusy = confirmBusySlot as MutableState<Boolean>
                    var onConfirmDismissSlot: Any? = Outlines.nextGroupSlot(1502017785, composer, false)
                    if (onConfirmDismissSlot === empty) {
                        // ResetFlagAction is built with variant 1 here and variant 0 in ReelOptionsSheet,
                        // each time with a busy holder and a dialog-open flag.
                        onConfirmDismissSlot = ResetFlagAction(1, confirmBusy, confirmDialogOpen)
                        composer.updateRememberedValue(onConfirmDismissSlot)
                    }
                    val onConfirmDismiss = onConfirmDismissSlot as Function0<Unit>
                    composer.endReplaceGroup()
                    // The confirm dialog takes content from deleteAccountButton with the scope, context,
                    // confirmText and confirmBusy, a second block from ToggleButtonContent with
                    // variant 1, and a body from fieldContent(confirmText, 9).
                    Material3.AlertDialog(onConfirmDismiss,
                        ComposableLambdas.remember(205829126, deleteAccountButton(coroutineScope, context, confirmText, confirmBusy), composer), null,
                        ComposableLambdas.remember(-648710332, ToggleButtonContent(1, confirmDialogOpen, confirmBusy), composer), null,
                        ProfileSlots.deletePrompt, ComposableLambdas.remember(-1930519519, fieldContent(confirmText, 9), composer), null, 0L, 0L, 0L, 0L,
                        0.0f, null, composer, 1772598, 0, 16276)
                }
                // Closes the group opened by composer.startReplaceGroup(1501939831).
                composer.endReplaceGroup()

                // Footer links.
                val footerModifier = HorizontalAlignElement(centerHorizontally)
                // Footer links are spaced by Arrangement.spacedBy(padding.dp), 16 units, and aligned with
                // Alignment.Top; changed 6 marks the first argument as given.
                val footerPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangement.spacedBy(padding.dp), Alignment.Top, composer, 6)
                val footerHash = composer.compoundKeyHash
                val footerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val footerMaterialized = composer.materialize(footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, footerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, footerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    KeyHashes.write(footerHash, composer, footerHash, setHash)
                }
                NodeUpdater.set(composer, footerMaterialized, setModifier)
                val muted = Palette.TextMuted
                val termsSize = FontSizes.fontSize(12)
                composer.startReplaceGroup(214696972)
                val termsContextChanged = composer.changedInstance(context)
                var onTermsSlot: Any? = composer.rememberedValue()
                if (termsContextChanged || onTermsSlot === Composer.Empty) {
                    // Each footer link uses TourClickHandler with the context and its own code, 4, 5 or 6,
                    // and is rebuilt whenever context changes.
                    onTermsSlot = TourClickHandler(context, 4)
                    composer.updateRememberedValue(onTermsSlot)
                }
                val onTerms = onTermsSlot as Function0<Unit>
                composer.endReplaceGroup()
                // Footer text is muted (Palette.TextMuted) at size 12 and made tappable by Modifiers.clickable
                // with its handler.
                Material3.Text("Terms", Modifiers.clickable(base, false, null, onTerms, 7), muted, termsSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056)
                val privacySize = FontSizes.fontSize(12)
                composer.startReplaceGroup(214701774)
                val privacyContextChanged = composer.changedInstance(context)
                var onPrivacySlot: Any? = composer.rememberedValue()
                if (privacyContextChanged || onPrivacySlot === Composer.Empty) {
                    onPrivacySlot = TourClickHandler(context, 5)
                    composer.updateRememberedValue(onPrivacySlot)
                }
                val onPrivacy = onPrivacySlot as Function0<Unit>
                composer.endReplaceGroup()
                Material3.Text("Privacy", Modifiers.clickable(base, false, null, onPrivacy, 7), muted,
                    privacySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131056)
                val reportSize = FontSizes.fontSize(12)
                composer.startReplaceGroup(214706969)
                val reportContextChanged = composer.changedInstance(context)
                var onReportSlot: Any? = composer.rememberedValue()
                if (reportContextChanged || onReportSlot === Composer.Empty) {
                    onReportSlot = TourClickHandler(context, 6)
                    composer.updateRememberedValue(onReportSlot)
                }
                val onReport = onReportSlot as Function0<Unit>
                composer.endReplaceGroup()
                Material3.Text("Report a problem", Modifiers.clickable(base, false, null, onReport, 7), muted,
                    reportSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131056)
                // Closes the footer row; the final line of text below sits directly in the outer
                // column, centred and given a top gap of 6.
                composer.endNode()
                val footnoteSize = FontSizes.fontSize(11)
                Material3.Text("\u00a9 2026 Sample Author \u00b7 SampleApp\u2122",
                    Modifiers.padding(HorizontalAlignElement(centerHorizontally), 0.0f, gap,
                        0.0f, 24f, 5),
                    muted, footnoteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3462, 0, 131056)
                // Closes the outer column opened after screenModifier.
                composer.endNode()
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                // ScreenRestart receives the original nav, profile, activity and changed, and its
                // EDIT_PROFILE_SCREEN kind.
                recomposeScope.updateScope(ScreenRestart(nav, profile, activity, changed, ScreenRestart.EDIT_PROFILE_SCREEN))
            }
        }

        // Returns the held Boolean unchanged; isBusy and flagIsSet below do exactly the same and
        // differ only by name.
        @JvmStatic
        fun flagValue(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        // Assigns value to the holder; setBusy below is identical.
        @JvmStatic
        fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun isBusy(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun setBusy(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        // Shows a short toast (Toast.LENGTH_SHORT); context must be able to show
        // UI.
        @JvmStatic
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // Draws a clickable row with an icon, a 14-unit gap and a label, both tinted with the same
        // colour. When bit 4 of defaults is set the caller omitted color and tint becomes g0.u_2.c
        // inside the body.
        @JvmStatic
        fun MenuRow(
            icon: ImageVector,
            label: String,
            color: Long,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var tint = color
            composer.startRestartGroup(685103802)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(icon)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(label)) 32 else 16)
            }
            // With the default flag set, the colour slot is filled with 0x180 directly and
            // composer.changed is never called for it.
            val colorDefault = defaults and 4
            if (colorDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(tint)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // Same skip rule as elsewhere: 0x493 and 1170 need icon, label, colour and onClick
            // slots at their low values 2, 16, 128 and 1024.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (colorDefault != 0) {
                    tint = g0.u_2.c
                }
                val base = Modifier
                // The row modifier fills the width, is clipped to RoundedCornerShape(12f.dp) and
                // then Modifiers.clickable with onClick, and is padded by 6 and 14 on the next line.
                val rowModifier = Modifiers.clickable(
                    FillElements.fillMaxWidth.clip(RoundedCornerShape(12f.dp)), false, null, onClick, 7)
                val spacing = 14f
                val paddedModifier = rowModifier.padding(6f.dp, spacing.dp)
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val rowPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, ComposeNodeSetters.setLocals)
                val setHash: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    KeyHashes.write(rowHash, composer, rowHash, setHash)
                }
                NodeUpdater.set(composer, rowMaterialized, ComposeNodeSetters.setModifier)
                // The icon's changed keeps its own slot (bits 1-3), fixes the second slot with
                // 0x30 and shifts the colour slot from bits 7-9 to bits 10-12. Example: colour 256
                // becomes 2048.
                Material3.Icon(icon, null, null, tint, composer, (dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x1c00), 4)
                SpacerLayout.spacer(composer, base.width(spacing.dp))
                // The label's changed moves its slot from bits 4-6 to bits 1-3, fixes 0xc00 and
                // keeps the colour slot in bits 7-9 for the third argument. Example: label 32
                // becomes 4.
                Material3.Text(label, null, tint, FontSizes.fontSize(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, ((dirty shr 3) and 0xe) or 0xc00 or (dirty and 0x380), 0, 131058)
                composer.endNode()
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                // MenuRowContent receives tint, which after the body is already g0.u_2.c when defaulted,
                // together with the original changed and defaults.
                recomposeScope.updateScope(MenuRowContent(icon, label, tint, onClick, changed, defaults))
            }
        }

        // Shows a sheet for a reel whose mode holder starts at "menu", with caption seeded from
        // reel.caption, no picked media, and busy and confirmDelete false. All holders and the
        // media launcher go to the sheet content built by reelOptionsContent; when confirmDelete is
        // true a second dialog with delete content is added.
        @JvmStatic
        fun ReelOptionsSheet(
            reel: Reel,
            profile: UserProfile,
            onDismiss: Function0<Unit>,
            onDeleted: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(727810026)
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
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDeleted)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext)
                val rememberedScope: Any? = composer.rememberedValue()
                val empty: Any = Composer.Empty
                val coroutineScope: CoroutineScope =
                    ((if (rememberedScope === Composer.Empty) RuntimeCalls.rememberCoroutineScopeHolder(RuntimeCalls.createCompositionCoroutineScope(composer), composer) else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.startReplaceGroup(1352716189)
                var modeSlot: Any? = composer.rememberedValue()
                val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
                if (modeSlot === Composer.Empty) {
                    // mode holds a String, so every mode value the sheet content uses must be
                    // text; "menu" is only the first one.
                    modeSlot = mutableStateOf("menu", policy)
                    composer.updateRememberedValue(modeSlot)
                }
                val mode = modeSlot as MutableState<String>
                var captionSlot: Any? = Outlines.nextGroupSlot(1352718435, composer, false)
                if (captionSlot === empty) {
                    captionSlot = mutableStateOf(reel.caption, policy)
                    composer.updateRememberedValue(captionSlot)
                }
                val caption = captionSlot as MutableState<String>
                var pickedSlot: Any? = Outlines.nextGroupSlot(1352720420, composer, false)
                if (pickedSlot === empty) {
                    pickedSlot = mutableStateOf(null, policy)
                    composer.updateRememberedValue(pickedSlot)
                }
                val pickedMedia = pickedSlot as MutableState<Any?>
                var busySlot: Any? = Outlines.nextGroupSlot(1352722300, composer, false)
                if (busySlot === empty) {
                    busySlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(busySlot)
                }
                val busy = busySlot as MutableState<Boolean>
                var confirmDeleteSlot: Any? = Outlines.nextGroupSlot(1352724220, composer, false)
                if (confirmDeleteSlot === empty) {
                    confirmDeleteSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(confirmDeleteSlot)
                }
                val confirmDelete = confirmDeleteSlot as MutableState<Boolean>
                composer.endReplaceGroup()
                val contract = PickOrRequestContract(1)
                composer.startReplaceGroup(1352728385)
                val contextChanged = composer.changedInstance(context)
                var onPickedSlot: Any? = composer.rememberedValue()
                if (contextChanged || onPickedSlot === Composer.Empty) {
                    // DecodePickedCover gets the context and pickedMedia holder with code 1, so a picked item
                    // reaches pickedMedia; it is rebuilt when context changes.
                    onPickedSlot = DecodePickedCover(context, pickedMedia, 1)
                    composer.updateRememberedValue(onPickedSlot)
                }
                val onMediaPicked = onPickedSlot as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val mediaLauncher = LibraryComposables.rememberLauncherForActivityResult(contract, onMediaPicked, composer, 0)
                composer.startReplaceGroup(1352731956)
                // The rebuild test reads onDismiss's slot (bits 7-9) straight from dirty instead
                // of calling composer.changedInstance again; it is true only when that slot is 256. Example:
                // 0x100 triggers a rebuild, 0x80 reuses the old handler.
                val dismissChanged = (dirty and 0x380) == 256
                var onSheetDismissSlot: Any? = composer.rememberedValue()
                if (dismissChanged || onSheetDismissSlot === Composer.Empty) {
                    // DismissUnlessBusy wraps onDismiss together with the busy holder, so dismissing the
                    // sheet goes through a handler that can see busy.
                    onSheetDismissSlot = DismissUnlessBusy(onDismiss, busy, 1)
                    composer.updateRememberedValue(onSheetDismissSlot)
                }
                val onSheetDismiss = onSheetDismissSlot as Function0<Unit>
                composer.endReplaceGroup()
                val surface = Palette.Surface
                // The sheet uses Palette.Surface as its colour and receives the content block
                // built from reelOptionsContent.
                Material3.ModalBottomSheet(onSheetDismiss, null, null, 0.0f, null, surface, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.remember(-335759417,
                        reelOptionsContent(profile, mode, confirmDelete, mediaLauncher, busy, reel, pickedMedia, caption,
                            coroutineScope, context, onDismiss), composer), composer, 196608, 384, 4062)
                // The delete dialog appears only while confirmDelete is true; its dismiss handler
                // ResetFlagAction uses variant 0 with busy and confirmDelete.
                if (confirmDelete.value) {
                    composer.startReplaceGroup(1352875998)
                    var onDeleteDismissSlot: Any? = composer.rememberedValue()
                    if (onDeleteDismissSlot === Composer.Empty) {
                        onDeleteDismissSlot = ResetFlagAction(0, busy, confirmDelete)
                        composer.updateRememberedValue(onDeleteDismissSlot)
                    }
                    val onDeleteDismiss = onDeleteDismissSlot as Function0<Unit>
                    composer.endReplaceGroup()
                    // The confirm content from deleteReelButton receives onDismiss and onDeleted,
                    // so a finished delete can call both; the surface colour matches the sheet.
                    Material3.AlertDialog(onDeleteDismiss,
                        ComposableLambdas.remember(470846973,
                            deleteReelButton(busy, confirmDelete, coroutineScope, context, reel, onDismiss, onDeleted),
                            composer),
                        null, ComposableLambdas.remember(-1665036229, ToggleButtonContent(0, confirmDelete, busy), composer), null,
                        ReelDialogLambdas.deleteReelTitleLambda, ReelDialogLambdas.deleteReelWarningLambda, null, surface, 0L, 0L, 0L, 0.0f, null, composer,
                        102435894, 0, 16020)
                }
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ReelOptionsSheetRestart(reel, profile, onDismiss, onDeleted, changed))
            }
        }

        @JvmStatic
        fun flagIsSet(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        // Draws an 18-unit spacer and then a full-width card, clipped to a rounded shape of corner
        // 14, a Palette.Surface background and 14 padding, holding the title, an 8-unit spacer and
        // content.
        @JvmStatic
        fun SettingsSection(title: String, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-45984574)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(content)) 32 else 16) else dirty
            // 0x13 tests bit 0 and bits 1 and 4; 18 (0x12) needs title and content slots at their
            // low values. Example: changed 54 gives 54 and 0x13 = 18.
            if ((dirty2 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                SpacerLayout.spacer(composer, base.height(18f.dp))
                val fillMaxWidth: FillElement = FillElements.fillMaxWidth
                val corner = 14f
                val cardModifier = Modifiers.padding(
                    Modifiers.background(fillMaxWidth.clip(RoundedCornerShape(corner.dp)), Palette.Surface,
                        RectangleShape), corner)
                val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(cardModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, columnLocals, ComposeNodeSetters.setLocals)
                val setHash: Function2<Any?, Any?, Unit> = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    KeyHashes.write(columnHash, composer, columnHash, setHash)
                }
                NodeUpdater.set(composer, columnMaterialized, ComposeNodeSetters.setModifier)
                // The title's changed keeps its slot (dirty2 and 0xe) and adds 0x30000 for the
                // FontWeight.Bold argument.
                Material3.Text(title, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, (dirty2 and 0xe) or 0x30000, 0, 131038)
                SpacerLayout.spacer(composer, base.height(8f.dp))
                // (dirty2 shr 3) and 0xe moves content's slot from bits 4-6 to bits 1-3. Example:
                // 32 becomes 4.
                p.o0_2.e((dirty2 shr 3) and 0xe, content, composer, true)
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SettingsSectionRestart(title, content, changed))
            }
        }

        // Resolves defaults for a pager and forwards everything to verticalPager. Values
        // are kept as passed only when bit 0 of changed is set and composer.defaultsInvalid is false;
        // otherwise padding, size, alignment, connection, fling and snap take defaults, and
        // spacing, scrollEnabled and reverse are set to 0, true and false regardless of their
        // arguments.
        @JvmStatic
        fun VerticalPager(
            pageSpacing: Float,
            beyondViewportPageCount: Int,
            changed: Int,
            changed1: Int,
            composer: Composer,
            pageContent: ComposableLambda,
            horizontalAlignment: Alignment.Horizontal,
            modifier: Modifier,
            nestedScrollConnection: NestedScrollConnection,
            flingBehavior: SnapFlingBehavior,
            snapPosition: SnapPosition,
            contentPadding: PaddingValues,
            state: PagerState,
            pageSize: PageSize,
            key: Function1<*, *>?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean
        ) {
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            composer.startRestartGroup(909160706)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // modifier fills bits 4-6 from composer.changed, and 0xd80 marks the slots at bits 7-8 and
            // 10-11 as given without checks.
            var dirty1 = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0xd80
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(beyondViewportPageCount)) 16384 else 8192)
            }
            // 0x36000000 fixes the top slots; bits 16-23 get 0x5b0000 when the caller left
            // 0xc00000 clear and 0x1b0000 otherwise, so the two cases differ only in bit 22.
            val dirty2 = 0x36000000 or (if ((0xc00000 and changed) == 0) 0x5b0000 or dirty1 else 0x1b0000 or dirty1)
            val dirtyB: Int
            if ((changed1 and 6) == 0) {
                dirtyB = (if (composer.changedInstance(key)) 4 else 2) or changed1
            } else {
                dirtyB = changed1
            }
            // The second word's slot at bits 4-6 is forced to 0x10 unless the caller set it, 0x180
            // is always added, and pageContent fills bits 10-12.
            var dirtyB2 = (if ((changed1 and 0x30) == 0) dirtyB or 0x10 else dirtyB) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirtyB2 = dirtyB2 or (if (composer.changedInstance(pageContent)) 2048 else 1024)
            }
            val alignment: Alignment.Horizontal
            val connection: NestedScrollConnection
            val fling: SnapFlingBehavior
            val snap: SnapPosition
            val padding: PaddingValues
            val size: PageSize
            // Skipping needs both words at their low pattern: 0x12492493 tests bit 0 and every
            // third bit from 1 to 28 against 306783378 (0x12492492), and the second word must pass
            // the usual 0x493 test, before composer.skipping is even called.
            if ((0x12492493 and dirty2) == 306783378 && (dirtyB2 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                alignment = horizontalAlignment
                connection = nestedScrollConnection
                fling = flingBehavior
                snap = snapPosition
                padding = contentPadding
                size = pageSize
            } else {
                composer.startDefaults()
                val flags: Int
                val flags1: Int
                // Passed values are kept only when bit 0 of changed is set and composer.defaultsInvalid is
                // false; bits 22-24 of dirty2 and bits 4-6 of dirtyB2 are then cleared so those
                // slots carry no change marks.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    alignment = horizontalAlignment
                    connection = nestedScrollConnection
                    snap = snapPosition
                    padding = contentPadding
                    size = pageSize
                    flags = dirty2 and (0x1c00000).inv()
                    flags1 = dirtyB2 and (0x70).inv()
                    fling = flingBehavior
                } else {
                    // Default arguments.
                    val zero = 0f
                    // Default padding is four zeros built with PaddingValues, and default page size is
                    // PageSize.Fill.
                    padding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
                    size = PageSize.Fill
                    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                    val flingDirty = (dirty2 and 0xe) or 0x30000
                    val snapDistance = PagerSnapDistance.atMost(1)
                    val decay: DecayAnimationSpec<Float> = composer.runComposable { rememberSplineBasedDecay() }
                    val threshold: Float = 1f
                    spacing = 0f
                    // The fling animation spec is built by spring with no bounce, stiffness 400.0f and threshold 1f;
                    // it is one of the inputs checked before the fling object is rebuilt.
                    val spec: SpringSpec<Float> = spring(Spring.DampingRatioNoBouncy, 400.0f, threshold)
                    val density = composer.consume(LocalDensity)
                    val direction = composer.consume(LocalLayoutDirection)
                    // State's slot decides: slot 4 gives 4 xor 6 = 2, so the first test fails and
                    // (4 and 6) == 4 is true; slot 2 gives false with no call; slot 0 gives 6 > 4,
                    // so composer.changed(state) decides. The checks on decay, spec and snapDistance use
                    // or and always run.
                    val flingInputsChanged = (((flingDirty and 0xe) xor 6) > 4 && composer.changed(state) ||
                        (flingDirty and 6) == 4) or composer.changed(decay) or composer.changed(spec) or composer.changed(snapDistance)
                    // Density and layout direction come from LocalDensity and LocalLayoutDirection; a change in either
                    // also rebuilds the fling object.
                    val flingChanged = composer.changed(density) or flingInputsChanged or composer.changed(direction)
                    var flingSlot: Any? = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (flingChanged || flingSlot === empty) {
                        // The fling object chains finalSnappingBound(state, direction, 0.5f) into
                        // SnapLayoutInfoProvider with snapDistance and then SnapFlingBehavior with decay and spec, so
                        // it depends on every input checked above.
                        val snappingBound = finalSnappingBound(state, direction, 0.5f)
                        val snapProvider = SnapLayoutInfoProvider(state, snapDistance, snappingBound)
                        flingSlot = SnapFlingBehavior(snapProvider, decay, spec)
                        composer.updateRememberedValue(flingSlot)
                    }
                    fling = flingSlot as SnapFlingBehavior
                    flags = (0x1c00000).inv() and dirty2
                    val connectionDirty = (dirty2 and 0xe) or 0x1b0
                    // Same slot test as for fling, with connectionDirty carrying state's bits:
                    // the nested scroll connection is rebuilt when state's slot is 4, or when it is 0 and
                    // composer.changed(state) returns true.
                    val stateChanged = ((connectionDirty and 0xe) xor 6) > 4 && composer.changed(state) ||
                        (connectionDirty and 6) == 4
                    var connectionSlot: Any? = composer.rememberedValue()
                    if (stateChanged || connectionSlot === empty) {
                        connectionSlot = DefaultPagerNestedScrollConnection(state, Orientation.Vertical)
                        composer.updateRememberedValue(connectionSlot)
                    }
                    connection = connectionSlot as NestedScrollConnection
                    snap = SnapPosition.Start
                    flags1 = dirtyB2 and (0x70).inv()
                    alignment = centerHorizontally
                    scrollEnabled = true
                    reverse = false
                }
                composer.endDefaults()
                // flags shl 9 and flags1 shl 6 are computed once because several of the masks
                // below reuse them.
                val shifted = flags shl 9
                val shifted1 = flags1 shl 6
                // The masks reorder slots to match verticalPager's parameter order. Example: modifier's 32
                // in bits 4-6 becomes 4 through (flags shr 3) and 0xe, and state's 4 in bits 1-3
                // becomes 32 through (flags shl 3) and 0x70; 0x6000 and 0xc00 mark slots as given.
                verticalPager(spacing, beyondViewportPageCount,
                    ((flags shr 3) and 0xe) or 0x6000 or ((flags shl 3) and 0x70) or (flags and 0x380) or
                        ((flags shr 18) and 0x1c00) or ((flags shr 6) and 0x380000) or (shifted and 0x1c00000) or
                        (shifted and 0xe000000) or ((flags shl 18) and 0x70000000),
                    ((flags1 shl 3) and 0x70) or 0xc00 or ((flags shr 12) and 0x380) or (0xe000 and shifted1) or
                        (shifted1 and 0x70000),
                    composer, pageContent, alignment, modifier, connection, fling, snap, padding, state, size, key,
                    reverse, scrollEnabled)
            }
            val recomposeScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (recomposeScope != null) {
                // VerticalPagerRestart receives the resolved values, not the arguments, so after the default
                // branch the restart carries spacing 0, scrollEnabled true and reverse false.
                recomposeScope.updateScope(VerticalPagerRestart(state, modifier, padding, size, beyondViewportPageCount, spacing, alignment,
                    fling, scrollEnabled, reverse, key, connection, snap, pageContent, changed, changed1))
            }
        }

        // Compares length elements of array from offset with other using ==. A length different
        // from other.size gives false at once; length 0 with an empty list gives true. Example:
        // array [a, b, c], offset 1, length 2 and other [b, c] gives true. offset + length must
        // not exceed array.size.
        @JvmStatic
        fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            val size = other.size
            if (length == size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Builds a text like "[1, 2]" from length elements starting at offset, with ", " between
        // items; the capacity length * 3 + 2 is only a starting size. An element that is
        // thisCollection itself is written as "(this Collection)", so a collection containing
        // itself does not format itself again.
        @JvmStatic
        fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: AbstractMutableList<*>): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Throws IllegalArgumentException when either value is zero or negative. When size equals
        // step the message names only size; otherwise it names both numbers.
        // Example: size 0, step 0 names only size; size 3, step 0 names both.
        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    Outlines.joinMessage("Both size ", size, " and step ", step, " must be greater than zero.")
                } else {
                    Outlines.joinMessage(size, "size ", " must be greater than zero.")
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        // Returns a continuation for block without starting it. A block that is already a BaseContinuationImpl
        // makes its own through create(receiver, completion); otherwise RestrictedSuspendBlockCoroutine is used when
        // completion.context is exactly EmptyCoroutineContext, and SuspendBlockCoroutine, which also takes that
        // context, for any other context.
        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: Function2<Any?, Any?, Any?>
        ): Continuation<Unit> {
            val result: Continuation<Unit>
            if (block is BaseContinuationImpl) {
                result = block.create(receiver, completion)
            } else {
                val context: CoroutineContext = completion.context
                result = if (context === EmptyCoroutineContext) {
                    RestrictedSuspendBlockCoroutine(completion, receiver, block)
                } else {
                    SuspendBlockCoroutine(completion, context, block, receiver)
                }
            }
            return result
        }

        // Copies the children of a vector group into the group component.
        @JvmStatic
        fun fillGroupComponents(group: GroupComponent, vectorGroup: VectorGroup) {
            // Walks vectorGroup in order and places each result at the same index of group
            // through group.insertAt. VectorPath nodes become PathComponent objects and VectorGroup
            // nodes become GroupComponent groups; a node of any other type gets no group.insertAt
            // call for its index.
            val size = vectorGroup.size
            for (index in 0 until size) {
                val node = vectorGroup[index]
                if (node is VectorPath) {
                    val path = PathComponent()
                    path.pathData = node.pathData
                    path.n = true
                    // Each field assignment is followed by path.invalidate(); the stroke flag o is set
                    // true after the four stroke fields and the trim flag p after the three trim fields,
                    // each before its invalidate() call, so every invalidate() sees the flag already set.
                    path.invalidate()
                    path.pathFillType = node.pathFillType
                    path.invalidate()
                    path.invalidate()
                    path.name = node.name
                    path.invalidate()
                    path.fill = node.fill
                    path.invalidate()
                    path.fillAlpha = node.fillAlpha
                    path.invalidate()
                    path.stroke = node.stroke
                    path.invalidate()
                    path.strokeAlpha = node.strokeAlpha
                    path.o = true
                    path.invalidate()
                    path.strokeLineWidth = node.strokeLineWidth
                    path.o = true
                    path.invalidate()
                    path.strokeLineCap = node.strokeLineCap
                    path.o = true
                    path.invalidate()
                    path.strokeLineJoin = node.strokeLineJoin
                    path.o = true
                    path.invalidate()
                    path.trimPathStart = node.trimPathStart
                    path.p = true
                    path.invalidate()
                    path.trimPathEnd = node.trimPathEnd
                    path.p = true
                    path.invalidate()
                    path.trimPathOffset = node.trimPathOffset
                    path.p = true
                    path.invalidate()
                    group.insertAt(index, path)
                } else if (node is VectorGroup) {
                    // A nested group copies its fields one at a time, setting the matrix flag s true
                    // for most and the clip flag g true for clipPathData, with child.invalidate() after
                    // each.
                    val child = GroupComponent()
                    child.name = node.name
                    child.invalidate()
                    child.rotation = node.rotation
                    child.s = true
                    child.invalidate()
                    child.scaleX = node.scaleX
                    child.s = true
                    child.invalidate()
                    child.scaleY = node.scaleY
                    child.s = true
                    child.invalidate()
                    child.translationX = node.translationX
                    child.s = true
                    child.invalidate()
                    child.translationY = node.translationY
                    child.s = true
                    child.invalidate()
                    child.pivotX = node.pivotX
                    child.s = true
                    child.invalidate()
                    child.pivotY = node.pivotY
                    child.s = true
                    child.invalidate()
                    child.clipPathData = node.clipPathData
                    child.g = true
                    child.invalidate()
                    // Recursion fills the child's own children before the child is added to group,
                    // so the depth of calls equals the nesting depth of the source groups.
                    fillGroupComponents(child, node)
                    group.insertAt(index, child)
                }
            }
        }

        // Plain Int equality; isSameValue below returns the same result.
        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        // Returns index when key is null or itemProvider.itemCount is 0. Otherwise, if index is below
        // itemCount and itemProvider.getKey(index) equals key, index is returned without a search; else
        // itemProvider.getIndex(key) is used unless it returns -1, in which case index comes back.
        // Example: key found at 2 with index 2 returns 2 immediately.
        @JvmStatic
        fun findIndexByKey(index: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int {
            if (key != null && itemProvider.itemCount != 0) {
                if (index < itemProvider.itemCount && key == itemProvider.getKey(index)) {
                    return index
                }
                val found = itemProvider.getIndex(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        // Only a ContinuationImpl is asked for intercepted(); if it returns null, or the continuation is
        // another type, the original continuation is returned.
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            var result = continuation
            val impl: ContinuationImpl? = if (continuation is ContinuationImpl) continuation else null
            if (impl != null) {
                val interceptedContinuation = impl.intercepted()
                if (interceptedContinuation != null) {
                    result = interceptedContinuation
                }
            }
            return result
        }

        // Sets entries from fromIndex inclusive to toIndex exclusive to null; nothing changes when
        // fromIndex is at least toIndex.
        @JvmStatic
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // Always throws IllegalArgumentException with the message and never returns normally.
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }
    }
}
