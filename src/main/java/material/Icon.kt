/*
 * The name the profile labels use for material3's Icon in its compiled form (K.o0_2.a).
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
         composer: Composer, changed: Int, defaults: Int) =
    K.o0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color,
         composer: Composer, changed: Int, defaults: Int) =
    K.o0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
