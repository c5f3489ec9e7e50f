/*
 * Draws one of two button layouts, picked by the constructor that built the instance. Kind 0 draws
 * a single pay button. Kind 1 draws a row with an optional pay-with-credits button and a secondary
 * button. Both kinds call composer.skipToGroupEnd() instead of drawing when the low two bits of changedArg
 * equal 2 and composer.skipping is true. Click handlers are read back with composer.rememberedValue() and
 * rebuilt only when a compared value reports a change or the slot holds composerEmpty; a rebuilt
 * handler is then stored with composer.updateRememberedValue. Both pay buttons are enabled only while savingState is
 * false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile

import app.compose.RowLayout
import app.compose.ComposeNodeSetters
import app.compose.KeyHashes
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import android.content.Context
import app.chat.ChatActionLauncher
import app.reel2.StateCallback
import app.theme.WalletColors
import app.wallet.StateActionRunner
import com.valnolia.app.MainActivity
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import app.compose.Material3
import app.compose.NodeUpdater

class BadgeDialogButtons : Function2<Any?, Any?, Any?> {
        /**
         * The activity constructor sets this to 0 and the profile constructor sets it to 1; invoke
         * branches on it.
         */
        private val kind: Int

        private val scope: CoroutineScope

        /**
         * Holds the MainActivity for kind 0 and the UserProfile for kind 1. The casts in invoke
         * rely on this pairing.
         */
        private val payload: Any

        private val context: Context

        private val savingState: MutableState<Boolean>

        private val adSpaceEnabled: MutableState<Boolean>

        private val adDialogOpen: MutableState<Boolean>

        public constructor(
            scope: CoroutineScope,
            savingState: MutableState<Boolean>,
            adSpaceEnabled: MutableState<Boolean>,
            adDialogOpen: MutableState<Boolean>,
            context: Context,
            activity: MainActivity
        ) {
            this.kind = SUBSCRIBE
            this.scope = scope
            this.payload = activity
            this.context = context
            this.savingState = savingState
            this.adSpaceEnabled = adSpaceEnabled
            this.adDialogOpen = adDialogOpen
        }

        public constructor(
            profile: UserProfile,
            scope: CoroutineScope,
            context: Context,
            savingState: MutableState<Boolean>,
            adSpaceEnabled: MutableState<Boolean>,
            adDialogOpen: MutableState<Boolean>
        ) {
            this.kind = CREDITS_OR_NOT_NOW
            this.payload = profile
            this.scope = scope
            this.context = context
            this.savingState = savingState
            this.adSpaceEnabled = adSpaceEnabled
            this.adDialogOpen = adDialogOpen
        }

        override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
            val unit = kotlin.Unit
            val composerEmpty = Composer.Empty
            when (this.kind) {
                SUBSCRIBE -> {
                    val composer = composerArg as Composer
                    // For example, changedArg 6 gives 6 and 3 = 2, so the body is skipped if
                    // composer.skipping is true. changedArg 5 gives 1, so the button is drawn.
                    if ((((changedArg as Number).toInt() and 3) != 2) || !composer.skipping) {
                        val enabled = !this.savingState.value
                        val colors = Material3.buttonColors(WalletColors.accent, 0L, composer, 14)
                        composer.startReplaceGroup(214595615)
                        // The non-short-circuit or is used, so composer.changedInstance runs for all three
                        // values on every pass, even after one returns true.
                        val changed = composer.changedInstance(this.scope) or
                            composer.changedInstance(this.payload as MainActivity) or
                            composer.changedInstance(this.context)
                        var onSubscribe = composer.rememberedValue()
                        // The handler captures scope, all three states, context and the activity,
                        // but only scope, activity and context are checked for change.
                        if (changed || onSubscribe === composerEmpty) {
                            onSubscribe =
                                ChatActionLauncher(
                                    this.scope,
                                    this.savingState,
                                    this.adSpaceEnabled,
                                    this.adDialogOpen,
                                    this.context,
                                    this.payload as MainActivity
                                )
                            composer.updateRememberedValue(onSubscribe)
                        }
                        composer.endReplaceGroup()
                        // The handler is cast to a no-argument function, and the button's label
                        // comes from BadgeDialogLabels.subscribe.
                        Material3.Button(onSubscribe as () -> Unit, null, enabled, null, colors, null, null, null, null, BadgeDialogLabels.subscribe, composer, 805306368, 490)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return unit
                }
                else -> {
                    val composer = composerArg as Composer
                    if ((((changedArg as Number).toInt() and 3) != 2) || !composer.skipping) {
                        // Row node with start arrangement and top alignment
                        val modifier = Modifier
                        val measurePolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeNodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, localMap, ComposeNodeSetters.setLocals)
                        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            KeyHashes.write(keyHash, composer, keyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, materialized, ComposeNodeSetters.setModifier)
                        composer.startReplaceGroup(-1461849829)
                        // The credits button is drawn only when walletCredits is at least 29. For
                        // example, a balance of 28 leaves only the secondary button, while 29
                        // shows both.
                        val walletCredits = (this.payload as UserProfile).walletCredits
                        if (walletCredits >= 29L) {
                            val enabled = !this.savingState.value
                            composer.startReplaceGroup(-1461847811)
                            // Only scope and context are compared, again with the
                            // non-short-circuit or. The states passed to StateActionRunner are not
                            // compared.
                            val changed = composer.changedInstance(this.scope) or composer.changedInstance(this.context)
                            var onUseCredits = composer.rememberedValue()
                            if (changed || onUseCredits === composerEmpty) {
                                onUseCredits = StateActionRunner(this.scope, this.savingState, this.adSpaceEnabled, this.adDialogOpen, this.context, StateActionRunner.BUY_BADGE)
                                composer.updateRememberedValue(onUseCredits)
                            }
                            composer.endReplaceGroup()
                            Material3.TextButton(onUseCredits as () -> Unit, null, enabled, null, null, null, null, null, null, BadgeDialogLabels.useCredits, composer, 805306368, 506)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1461831314)
                        // Nothing is compared here, so the StateCallback built from adDialogOpen is
                        // created on the first pass that reads composerEmpty and reused after
                        // that.
                        var onNotNow = composer.rememberedValue()
                        if (onNotNow === composerEmpty) {
                            onNotNow = StateCallback(this.adDialogOpen, 8)
                            composer.updateRememberedValue(onNotNow)
                        }
                        composer.endReplaceGroup()
                        // This call passes false where the credits button passes its enabled
                        // value, so it does not depend on savingState.
                        Material3.TextButton(onNotNow as () -> Unit, null, false, null, null, null, null, null, null, BadgeDialogLabels.notNow, composer, 805306374, 510)
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return unit
                }
            }
        }

        companion object {
            private const val SUBSCRIBE = 0
            private const val CREDITS_OR_NOT_NOW = 1
        }
    }
