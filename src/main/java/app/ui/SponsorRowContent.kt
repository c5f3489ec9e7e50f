/*
 * Draws one lazy-list item whose contents depend on kind. Kind 0 reads profiles[index] as a
 * UserProfile and shows its avatar, name, verified icon, follower and reel stats, a per-day credit
 * line, and either "Booked" or a Material3.Button action. Other kinds read a Contact and show its initial,
 * name, phone, a "WhatsApp" label and a checked state taken from a selection keyed by phone.
 * owner, extra and state are cast differently per kind, so mismatched objects throw
 * ClassCastException. Handlers are kept via composer.rememberedValue() and composer.updateRememberedValue and are rebuilt only when
 * one of their inputs is reported changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.FillElements
import app.compose.Modifiers
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.BoxLayout
import app.compose.RowLayout
import app.compose.FontSizes
import app.compose.ComposeNodeSetters
import app.compose.SpacerLayout
import app.compose.ColumnLayout
import app.compose.KeyHashes
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.Material3
import android.content.Context
import app.contacts.Contact
import app.selection.CheckedChangeHandler
import app.theme.Palette
import app.widgets.Avatar
import com.valnolia.app.data.Money
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.formatCount
import u.k0_2
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composer
import app.compose.NodeUpdater
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lazy list item content. Kind 0 draws a sponsor profile row; any other kind draws a
 * selectable contact row with a WhatsApp action.
 */
class SponsorRowContent(
    private val profiles: List<*>,
    private val owner: Any?,
    private val extra: Any?,
    private val state: Any?,
    private val kind: Int, // 0 = sponsor profile row, otherwise contact row
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * itemScope and index feed the dirty flags below, and index also selects the element of
     * profiles, so it must be within bounds or the list access throws.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val rectangleShape = RectangleShape
        val rowScope = k0_2.a
        // empty is the marker that every handler cache below compares against composer.rememberedValue(); a remembered
        // result identical to it always forces a new handler to be built.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                var dirty = changed
                // When neither bit of 6 is set in changed, dirty takes 4 or 2 from
                // composer.changed(itemScope); otherwise changed is kept as it is.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // The index bits follow the same rule with 32 or 16 from composer.changed(index) when
                // changed has no bit of 0x30. The masked value must equal 146 (bits 2, 16 and 128
                // set, bit 1 clear) and composer.skipping must be true for composer.skipToGroupEnd() to replace the
                // whole row. Example: changed = 0 with f and d false gives 2 or 16 = 18, and 18
                // and 0x93 = 18, so the row is built.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For kind 0, profiles must hold UserProfile items; any other element type
                    // throws ClassCastException here.
                    val profile = profiles[index] as UserProfile
                    // In this method every composer.startReplaceGroup call is later closed by a composer.endReplaceGroup()
                    // and every composer.startReusableNode group by a composer.endNode(); any new branch must keep
                    // these pairs balanced on every path.
                    composer.startReplaceGroup(-817672482)
                    val modifier = Modifier
                    val fillMaxWidth = FillElements.fillMaxWidth
                    val background = Modifiers.background(
                        fillMaxWidth.clip(RoundedCornerShape(14f.dp)),
                        Palette.surface,
                        rectangleShape
                    )
                    composer.startReplaceGroup(804909554)
                    // For kind 0, owner must be an NavHostController and extra the current UserProfile; both,
                    // together with profile, decide whether the cached click handler is rebuilt.
                    val navController = owner as NavHostController
                    var clickChanged = composer.changedInstance(navController) or composer.changedInstance(profile)
                    val currentUser = extra as UserProfile
                    clickChanged = clickChanged or composer.changedInstance(currentUser)
                    var onClick = composer.rememberedValue()
                    // A new RowClickHandler is made and stored with composer.updateRememberedValue only when a
                    // composer.changedInstance check returned true or rememberedValue() gave the empty marker; otherwise the
                    // object from rememberedValue() is reused with the navController, profile and currentUser it
                    // was built with.
                    if (clickChanged || onClick === empty) {
                        onClick = RowClickHandler(navController, profile, currentUser, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val onRowClick = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val rowModifier = Modifiers.padding(
                        Modifiers.clickable(background, false, null, onRowClick, 7),
                        12f
                    )
                    val centerVertically = Alignment.CenterVertically
                    val start = Arrangement.Start

                    // Outer row: avatar, spacer, details column
                    val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    // Each layout node below repeats these steps: read composer.compoundKeyHash as a hash and
                    // composer.currentCompositionLocalMap as locals, pass the modifier through composer.materialize, call
                    // composer.startReusableNode(), then composer.createNode(constructor) when composer.inserting is true or
                    // composer.useNode() otherwise, and hand policy, locals, hash and modifier to the
                    // ComposeNodeSetters setters.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val constructor = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    val setHash = ComposeNodeSetters.setCompositeKeyHash
                    // KeyHashes.write runs only when composer.inserting is true or composer.rememberedValue() differs from
                    // rowHash, so an unchanged hash is not passed again.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashes.write(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    Avatar.show(profile.photoUrl, profile.name, 52, null, composer, 384, 8)
                    SpacerLayout.spacer(composer, modifier.width(10f.dp))

                    // Details column
                    val columnModifier = rowScope.a(modifier, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashes.write(columnHash, composer, columnHash, setHash)
                    }
                    NodeUpdater.set(composer, columnMaterialized, setModifier)

                    // Name row with optional verified badge
                    val nameRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    val nameRowHash = composer.compoundKeyHash
                    val nameRowLocals = composer.currentCompositionLocalMap
                    val nameRowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, nameRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, nameRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != nameRowHash) {
                        KeyHashes.write(nameRowHash, composer, nameRowHash, setHash)
                    }
                    NodeUpdater.set(composer, nameRowMaterialized, setModifier)
                    // The name gets FontWeight.Bold as its sixth argument, the same value the contact
                    // branch stores as boldWeight.
                    Material3.Text(profile.name, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, null, composer, 196608, 3072, 122846)
                    composer.startReplaceGroup(-1931892107)
                    // The icon is added only when profile.isVerified is true, while the
                    // surrounding composer.startReplaceGroup and composer.endReplaceGroup() pair is emitted on both paths.
                    if (profile.isVerified) {
                        val verifiedIcon = Icons.Filled.Verified
                        val verifiedTint = Color(4282231292L)
                        Material3.Icon(
                            verifiedIcon, null,
                            Modifiers.size(
                                Modifiers.padding(modifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                                14f
                            ),
                            verifiedTint, composer, 3504, 0
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // Example: with reelsCount 5 and category "Music" the text is
                    // formatCount(followers) followed by " followers · 5 reels · Music"; a blank
                    // category (empty or whitespace only) drops the last separator and the
                    // category.
                    val stats = formatCount(profile.followers) + " followers \u00b7 " +
                        profile.reelsCount + " reels" +
                        (if (!profile.category.isBlank()) " \u00b7 " + profile.category else "")
                    val mutedColor = Palette.muted
                    Material3.Text(stats, null, mutedColor, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        null, composer, 3456, 3072, 122866)
                    val money = Money
                    // When Money.isIndia() is true the line is the prefix, adCreditsPerDay and
                    // "/day", e.g. prefix 30/day; otherwise money.show(adCreditsPerDay) follows in
                    // parentheses.
                    Material3.Text(
                        if (money.isIndia()) "\ud83e\ude99 " + profile.adCreditsPerDay + "/day"
                        else "\ud83e\ude99 " + profile.adCreditsPerDay + "/day (" +
                            money.show(profile.adCreditsPerDay) + ")",
                        null, Palette.highlight, FontSizes.fontSize(13), null,
                        FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    composer.endNode()
                    // A non-null activeSponsor shows only the "Booked" text; the action is built
                    // only when activeSponsor is null, and each path has its own composer.startReplaceGroup group.
                    if (profile.activeSponsor != null) {
                        composer.startReplaceGroup(1002884322)
                        Material3.Text("Booked", null, mutedColor, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131058)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1002886842)
                        composer.startReplaceGroup(1002886977)
                        // The cached ItemClickHandler is rebuilt only when composer.changedInstance(profile) is
                        // true or rememberedValue() gave the empty marker; state is cast to MutableState only while
                        // building it.
                        val profileChanged = composer.changedInstance(profile)
                        var onBook = composer.rememberedValue()
                        if (profileChanged || onBook === empty) {
                            onBook = ItemClickHandler(1, profile, state as MutableState<*>)
                            composer.updateRememberedValue(onBook)
                        }
                        val onBookClick = onBook as () -> Unit
                        composer.endReplaceGroup()
                        Material3.Button(onBookClick, null, false, null, Material3.buttonColors(Palette.primary, 0L, composer, 14), null, null, null, null,
                            SponsorRowSingletons.buttonContent, composer, 805306368, 494)
                        composer.endReplaceGroup()
                    }
                    // These close the outer row group and the composer.startReplaceGroup group opened at the start
                    // of this branch.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Same dirty computation as the profile branch with the operands of or swapped, so
                // the values are identical.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For other kinds profiles must be an ArrayList of Contact; a List of another
                    // class or another element type throws ClassCastException.
                    val contact = (profiles as ArrayList<*>)[index] as Contact
                    composer.startReplaceGroup(-1328430498)
                    val modifier = Modifier
                    val fillMaxWidth = FillElements.fillMaxWidth
                    composer.startReplaceGroup(1896810360)
                    // The row handler is rebuilt only when composer.changed(contact) is true or rememberedValue() gave
                    // the empty marker; owner is cast to SnapshotStateList first, and the same object later
                    // answers contains(phone).
                    val contactChanged = composer.changed(contact)
                    var onClick = composer.rememberedValue()
                    val selected = owner as SnapshotStateList<*>
                    if (contactChanged || onClick === empty) {
                        onClick = ItemClickHandler(5, selected, contact)
                        composer.updateRememberedValue(onClick)
                    }
                    val onRowClick = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val clickable = Modifiers.clickable(fillMaxWidth, false, null, onRowClick, 7)
                    // spacing feeds the row's Modifiers.padding call, the chip's RoundedCornerShape and the label's
                    // Modifiers.padding call, so changing it changes all three together.
                    val spacing = 8f
                    val rowModifier = Modifiers.padding(clickable, 0.0f, spacing, 1)
                    val centerVertically = Alignment.CenterVertically

                    // Outer row: initial badge, spacer, details column, actions
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val constructor = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    val setHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashes.write(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    NodeUpdater.set(composer, rowMaterialized, setModifier)

                    // Round badge with the contact's initial
                    val badgeModifier = Modifiers.background(
                        modifier.size(38f.dp).clip(CircleShape),
                        Palette.surface,
                        rectangleShape
                    )
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(badgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        KeyHashes.write(boxHash, composer, boxHash, setHash)
                    }
                    NodeUpdater.set(composer, boxMaterialized, setModifier)
                    // Only the first character is kept and uppercased: "alice" becomes "A", and an
                    // empty name gives an empty string without throwing.
                    val initial = contact.name.take(1).uppercase()
                    val boldWeight = FontWeight.Bold
                    Material3.Text(initial, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131038)
                    composer.endNode()
                    SpacerLayout.spacer(composer, modifier.width(10f.dp))

                    // Details column
                    val columnModifier = rowScope.a(modifier, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashes.write(columnHash, composer, columnHash, setHash)
                    }
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    Material3.Text(contact.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070)
                    val mutedColor = Palette.muted
                    val smallText = FontSizes.fontSize(12)
                    val phone = contact.phone
                    Material3.Text(phone, null, mutedColor, smallText, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131058)
                    composer.endNode()

                    // WhatsApp action
                    val whatsAppGreen = Color(4280669030L)
                    val labelSize = FontSizes.fontSize(12)
                    val chip = modifier.clip(RoundedCornerShape(spacing.dp))
                    composer.startReplaceGroup(-2074344915)
                    // For other kinds extra must be an android Context and state the message
                    // String; both, with contact, decide whether the WhatsApp handler is rebuilt.
                    val context = extra as Context
                    var whatsAppChanged = composer.changedInstance(context) or composer.changed(contact)
                    val message = state as String
                    whatsAppChanged = whatsAppChanged or composer.changed(message)
                    var onWhatsApp = composer.rememberedValue()
                    if (whatsAppChanged || onWhatsApp === empty) {
                        onWhatsApp = RowClickHandler(context, contact, message, 1)
                        composer.updateRememberedValue(onWhatsApp)
                    }
                    val onWhatsAppClick = onWhatsApp as () -> Unit
                    composer.endReplaceGroup()
                    Material3.Text(
                        "WhatsApp",
                        Modifiers.padding(
                            Modifiers.clickable(chip, false, null, onWhatsAppClick, 7),
                            spacing
                        ),
                        whatsAppGreen, labelSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 200070, 0, 131024
                    )

                    // Selection checkbox
                    val checked = selected.contains(phone)
                    composer.startReplaceGroup(-2074341435)
                    val checkContactChanged = composer.changed(contact)
                    var onCheckedChange = composer.rememberedValue()
                    if (checkContactChanged || onCheckedChange === empty) {
                        // CheckedChangeHandler is rebuilt only on a composer.changed(contact) change or
                        // the empty marker; selected is not part of that check.
                        onCheckedChange = CheckedChangeHandler(2, selected, contact)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val onChecked = onCheckedChange as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    Material3.Checkbox(checked, onChecked, null, false, Material3.checkboxColors(Palette.primary, composer), null, composer, 0)
                    // These close the outer row group and the composer.startReplaceGroup group opened at the start
                    // of this branch.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
        }
    }

}
