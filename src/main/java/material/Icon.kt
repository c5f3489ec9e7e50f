/*
 * The name the profile labels use for material3's Icon in its compiled form (Material3.Icon).
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.Material3

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
         composer: Composer, changed: Int, defaults: Int) =
    Material3.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color,
         composer: Composer, changed: Int, defaults: Int) =
    Material3.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
