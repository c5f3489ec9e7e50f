/*
 * material3's composables in their compiled form (explicit composer, $changed and $default ints),
 * as the app's compiled-form callers call them (Java cannot call the mangled ones): Text, buttons,
 * dialogs, sheets, fields, icons, tabs and checkboxes. A bit set in the $default mask means the
 * caller left that parameter (numbered from the first = 0) to the composable's default. Colours
 * arrive unboxed, as longs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.compose

import app.compose.runComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * A parameter counts as given when its bit in the $default mask is clear. Kotlin's infix and binds
 * tighter than ==, so this is (defaults and (1 shl param)) == 0. Example: defaults = 4 sets bit 2,
 * so given(4, 2) is false and the default applies, while given(4, 1) is true.
 */
private fun given(defaults: Int, param: Int) = defaults and (1 shl param) == 0

/**
 * The long's bits become Color's packed ULong value unchanged when the caller gave the colour;
 * otherwise the fallback is used. The default argument is evaluated at the call site either way,
 * so theme lookups such as AlertDialogDefaults run even when the packed colour wins.
 */
private fun color(packed: Long, defaults: Int, param: Int, default: Color) =
    if (given(defaults, param)) Color(packed.toULong()) else default

/**
 * Null stays null, so optional slots such as a dialog's dismissButton or icon arrive as absent;
 * callers whose slot is required add !! after this cast.
 */
@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?) = content as (@Composable () -> Unit)?

@Suppress("UNCHECKED_CAST")
private fun rowSlot(content: Any): @Composable RowScope.() -> Unit =
    // A remembered composable lambda implements every arity, which a function-type cast rejects by its first.
    if (content is androidx.compose.runtime.internal.ComposableLambda) { { content.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
    else content as @Composable RowScope.() -> Unit

/**
 * The column counterpart of rowSlot, used for ModalBottomSheet's content: a ComposableLambda is
 * invoked with the ColumnScope receiver, the current composer and changed 0, and anything else is
 * cast directly.
 */
@Suppress("UNCHECKED_CAST")
private fun columnSlot(content: Any): @Composable ColumnScope.() -> Unit =
    if (content is androidx.compose.runtime.internal.ComposableLambda) { { content.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
    else content as @Composable ColumnScope.() -> Unit

/**
 * Each method turns the compiled-form arguments back into a material3 call: null object arguments
 * fall back to the library's defaults, and primitives, which cannot be null, consult the $default
 * mask where one is passed. None forwards its $changed ints; each call runs under the given
 * composer with changed 0, either through runComposable or through a cast to (Composer, Int).
 */
object Material3 {
    /**
     * Mask bits follow parameter positions: 2 color, 3 fontSize, 7 letterSpacing, 10 lineHeight,
     * 11 overflow, 12 softWrap, 13 maxLines, 14 minLines. Left unset, they become
     * Color.Unspecified, TextUnit.Unspecified, Clip, true, Int.MAX_VALUE and 1. A null modifier
     * becomes Modifier and a null style LocalTextStyle.current; the other nullable arguments pass
     * through.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // This local given shadows the file-level one and is bound to this call's mask. unit takes
        // the float from the low 32 bits and the unit type from bits 32 to 39. Example:
        // FontSizes.fontSize(16) packs 16f's bits with 0x100000000, which unpacks to TextUnit(16f,
        // TextUnitType(0x100000000)), that is 16.sp.
        fun given(param: Int) = defaults and (1 shl param) == 0
        // TextUnit and TextOverflow arrive unboxed, as the minified build passes them.
        fun unit(packed: Long, param: Int) =
            if (given(param)) TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L)) else TextUnit.Unspecified
        // The overflow int is 1-based: 1 gives Clip, 2 Ellipsis and 3 Visible, taken from the list
        // at overflow - 1. The whole call sits inside a composable lambda so that it can be run
        // with the caller's composer below.
        val content: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier, if (given(2)) color else Color.Unspecified, unit(fontSize, 3),
                fontStyle, fontWeight, fontFamily, unit(letterSpacing, 7), textDecoration, textAlign,
                unit(lineHeight, 10),
                if (!given(11)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1],
                !given(12) || softWrap, if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1,
                onTextLayout, style ?: LocalTextStyle.current
            )
        }
        // Cast to its compiled shape and called with changed 0, the lambda runs Text under this
        // composer, the same way runComposable does for the other methods.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Text with its colour unboxed (for Java callers too, whose FontStyle and TextAlign are null). */
    @JvmStatic @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = Text(text, modifier, Color(color.toULong()), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, changed1, defaults)

    /** Text of an AnnotatedString at a font size; R8 folded its $default mask, so the rest stay Text's defaults. */
    fun Text(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<*, *>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int
    ) = composer.runComposable {
        // Only text, modifier and fontSize reach material3's Text, and every other argument is
        // dropped. fontSize is unpacked like unit in the String Text, but without any mask check.
        Text(text, modifier ?: Modifier, fontSize = TextUnit(Float.fromBits(fontSize.toInt()), TextUnitType(fontSize and 0xFF00000000L)))
    }

    /** IconButton. */
    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            // Mask bit 2 is enabled, and an unset bit means true. A null colors argument takes
            // IconButtonDefaults.iconButtonColors(), and content is required, so a null content
            // fails at !!.
            IconButton(onClick, modifier ?: Modifier, !given(defaults, 2) || enabled,
                colors ?: IconButtonDefaults.iconButtonColors(), interactionSource, slot(content)!!)
        }

    /** Button. */
    @JvmStatic
    fun Button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            // Bit 2 is enabled, defaulting to true. Null shape, colors, elevation and
            // contentPadding take ButtonDefaults values, while border and interactionSource pass
            // on as they are. content goes through rowSlot because Button's content has a RowScope
            // receiver.
            Button(onClick, modifier ?: Modifier, !given(defaults, 2) || enabled, shape ?: ButtonDefaults.shape,
                colors ?: ButtonDefaults.buttonColors(), elevation ?: ButtonDefaults.buttonElevation(), border,
                contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, rowSlot(content))
        }

    /** TextButton. */
    @JvmStatic
    fun TextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
          interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            // This mirrors Button with the text-button defaults, except that elevation is
            // forwarded unchanged, null included, which is also TextButton's own default.
            TextButton(onClick, modifier ?: Modifier, !given(defaults, 2) || enabled, shape ?: ButtonDefaults.textShape,
                colors ?: ButtonDefaults.textButtonColors(), elevation, border,
                contentPadding ?: ButtonDefaults.TextButtonContentPadding, interactionSource, rowSlot(content))
        }

    /** CheckboxDefaults.colors with the ticked colour given. */
    fun checkboxColors(checkedColor: Color, composer: Composer) =
        composer.runComposable { androidx.compose.material3.CheckboxDefaults.colors(checkedColor = checkedColor) }

    /** AlertDialog. */
    fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
          title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long,
          titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runComposable {
            // confirmButton is required, and the other slots may be null. The four colours read
            // mask bits 8 to 11, and tonalElevation reads bit 12 as dp. Example: with only bit 8
            // set (0x100), containerColor falls back to AlertDialogDefaults.containerColor and the
            // other three are unpacked from their longs.
            AlertDialog(onDismissRequest, slot(confirmButton)!!, modifier ?: Modifier, slot(dismissButton), slot(icon),
                slot(title), slot(text), shape ?: AlertDialogDefaults.shape,
                color(containerColor, defaults, 8, AlertDialogDefaults.containerColor),
                color(iconContentColor, defaults, 9, AlertDialogDefaults.iconContentColor),
                color(titleContentColor, defaults, 10, AlertDialogDefaults.titleContentColor),
                color(textContentColor, defaults, 11, AlertDialogDefaults.textContentColor),
                if (given(defaults, 12)) tonalElevation.dp else AlertDialogDefaults.TonalElevation,
                properties ?: DialogProperties())
        }

    /** ButtonDefaults.buttonColors(containerColor, contentColor). */
    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        composer.runComposable {
            // The theme's default colours are read first, so that either colour whose bit is set
            // can fall back to them. Example: defaults = 2 keeps the given container colour but
            // takes colors.contentColor.
            val colors = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                color(containerColor, defaults, 0, colors.containerColor), color(contentColor, defaults, 1, colors.contentColor))
        }

    /** buttonColors with the container colour as a Color. */
    fun buttonColors(containerColor: Color, contentColor: Long, composer: Composer, defaults: Int) =
        buttonColors(containerColor.value.toLong(), contentColor, composer, defaults)

    /** OutlinedTextField. */
    fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
          textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
          suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
          keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
          minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
          composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int) =
        composer.runComposable {
            // singleLine is bit 17, defaulting to false, and it also decides maxLines when bit 18
            // is set. Example: singleLine given as true with maxLines left to default gives
            // maxLines 1; with singleLine false, it gives Int.MAX_VALUE.
            val single = given(defaults, 17) && singleLine
            // enabled (bit 3) defaults to true, readOnly (bit 4) and isError (bit 13) to false,
            // and minLines (bit 19) to 1. Null style, transformation, keyboard options and
            // actions, shape and colours take LocalTextStyle.current, VisualTransformation.None,
            // the keyboard Default objects and OutlinedTextFieldDefaults.
            OutlinedTextField(value, onValueChange, modifier ?: Modifier, !given(defaults, 3) || enabled,
                given(defaults, 4) && readOnly, textStyle ?: LocalTextStyle.current, slot(label), slot(placeholder),
                slot(leadingIcon), slot(trailingIcon), slot(prefix), slot(suffix), slot(supportingText),
                given(defaults, 13) && isError, visualTransformation ?: VisualTransformation.None,
                keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, single,
                if (given(defaults, 18)) maxLines else if (single) 1 else Int.MAX_VALUE,
                if (given(defaults, 19)) minLines else 1, interactionSource,
                shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors())
        }

    /** ModalBottomSheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
          shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
          dragHandle: Any?, windowInsets: WindowInsets?, properties: ModalBottomSheetProperties?, content: Any,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runComposable {
            // The container colour is resolved first because contentColor's fallback,
            // contentColorFor(container), depends on it. A given container with a default content
            // colour therefore gets the theme's matching content colour.
            val container = color(containerColor, defaults, 5, BottomSheetDefaults.ContainerColor)
            // A null sheetState is replaced by rememberModalBottomSheetState(). sheetMaxWidth (bit
            // 3) and tonalElevation (bit 7) are read as dp, with fallbacks of SheetMaxWidth and
            // 0.dp, and the scrim is bit 8. For bit 9, a given dragHandle goes through slot, so
            // null means no handle, while an unset bit draws BottomSheetDefaults.DragHandle.
            // windowInsets is wrapped in a lambda, with null taking
            // BottomSheetDefaults.windowInsets.
            @Suppress("UNCHECKED_CAST")
            ModalBottomSheet(onDismissRequest, modifier ?: Modifier, sheetState ?: rememberModalBottomSheetState(),
                if (given(defaults, 3)) sheetMaxWidth.dp else BottomSheetDefaults.SheetMaxWidth,
                shape ?: BottomSheetDefaults.ExpandedShape, container,
                color(contentColor, defaults, 6, contentColorFor(container)),
                if (given(defaults, 7)) tonalElevation.dp else 0.dp,
                color(scrimColor, defaults, 8, BottomSheetDefaults.ScrimColor),
                if (given(defaults, 9)) slot(dragHandle) else { { BottomSheetDefaults.DragHandle() } },
                { windowInsets ?: BottomSheetDefaults.windowInsets },
                properties ?: ModalBottomSheetDefaults.properties, columnSlot(content))
        }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            // The tint is bit 3, and when it is unset LocalContentColor.current applies. The Color
            // overload passes tint.value.toLong(), whose bits unpack back into the same Color
            // here.
            Icon(imageVector, contentDescription, modifier ?: Modifier,
                color(tint, defaults, 3, LocalContentColor.current))
        }

    /** Icon with its tint as a Color. */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color,
          composer: Composer, changed: Int, defaults: Int) =
        Icon(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    /** CircularProgressIndicator (indeterminate). */
    fun CircularProgressIndicator(modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int,
          composer: Composer, changed: Int, defaults: Int) = composer.runComposable {
        // Only modifier, color (bit 1, falling back to circularColor) and strokeWidth (bit 2, as
        // dp, falling back to CircularStrokeWidth) are forwarded; trackColor and strokeCap are not
        // passed on.
        androidx.compose.material3.CircularProgressIndicator(modifier ?: Modifier,
            if (given(defaults, 1)) color else androidx.compose.material3.ProgressIndicatorDefaults.circularColor,
            if (given(defaults, 2)) strokeWidth.dp else androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth)
    }

    /** Tab, as SponsorPanel (Java) calls it; the modifier, enabled, icon, colours and interaction source stay
     *  material3's defaults. */
    @JvmStatic
    fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
          selectedContentColor: Long, unselectedContentColor: Long, interactionSource: MutableInteractionSource?,
          composer: Composer, changed: Int) = composer.runComposable {
        // selected, onClick, the modifier (null becomes Modifier) and the text and icon slots,
        // each of which may be null, are passed on. The enabled flag, both colours and the
        // interaction source are ignored.
        androidx.compose.material3.Tab(selected, onClick, modifier ?: Modifier, text = slot(text), icon = slot(icon))
    }

    /** Checkbox, as the contact rows call it; enabled stays material3's default. */
    fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
          colors: androidx.compose.material3.CheckboxColors?, interactionSource: MutableInteractionSource?,
          composer: Composer, changed: Int) = composer.runComposable {
        // enabled is always passed as true whatever the caller sent, and a null colors argument
        // takes CheckboxDefaults.colors(). onCheckedChange passes through, null included, which
        // material3 treats as a non-interactive checkbox.
        androidx.compose.material3.Checkbox(checked, onCheckedChange, modifier ?: Modifier, true,
            colors ?: androidx.compose.material3.CheckboxDefaults.colors(), interactionSource)
    }
}
