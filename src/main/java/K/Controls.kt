/*
 * The minified build's names for more material3 composables in their compiled form (explicit
 * composer, $changed and $default ints; a bit set in $default leaves that parameter, numbered from
 * 0, to the composable's default): o0_2.a Icon, M1_2.a CircularProgressIndicator, v_2.a
 * ButtonDefaults.buttonColors, z0.d IconButton, z0.b Button, B1_2.a OutlinedTextField.
 */
package K

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

private fun given(defaults: Int, param: Int) = defaults and (1 shl param) == 0

@Suppress("UNCHECKED_CAST")
private fun show(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

object o0_2 {
    @JvmStatic fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        show(composer) { Icon(icon, description, modifier ?: Modifier, if (given(defaults, 3)) tint else LocalContentColor.current) }
}

object M1_2 {
    @JvmStatic fun a(modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                     composer: Composer, changed: Int, defaults: Int) = show(composer) {
        CircularProgressIndicator(modifier ?: Modifier, if (given(defaults, 1)) color else ProgressIndicatorDefaults.circularColor,
            if (given(defaults, 2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth)
    }
}

object v_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(containerColor: Color, contentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            if (given(defaults, 1)) ButtonDefaults.buttonColors(containerColor, Color(contentColor.toULong()))
            else ButtonDefaults.buttonColors(containerColor)
        }
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}

object z0 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                     content: Any, composer: Composer, changed: Int, defaults: Int) = show(composer) {
        IconButton({ onClick() }, modifier ?: Modifier, !given(defaults, 2) || enabled, content = content as @Composable () -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?, elevation: Any?,
                     border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer,
                     changed: Int, defaults: Int) = show(composer) {
        androidx.compose.material3.Button({ onClick() }, modifier ?: Modifier, !given(defaults, 2) || enabled,
            colors = colors ?: ButtonDefaults.buttonColors()) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }
}

object B1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                     textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
                     suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
                     keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
                     shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int) = show(composer) {
        OutlinedTextField(value, { onValueChange(it) }, modifier ?: Modifier, !given(defaults, 3) || enabled,
            given(defaults, 4) && readOnly, label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?, isError = given(defaults, 13) && isError,
            singleLine = given(defaults, 17) && singleLine,
            maxLines = if (given(defaults, 18)) maxLines else if (given(defaults, 17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (given(defaults, 19)) minLines else 1)
    }
}
