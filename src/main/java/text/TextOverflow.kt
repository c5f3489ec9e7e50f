/*
 * The name the profile labels use for the strong font weight they pass in Text's weight slot.
 */
package text

import androidx.compose.ui.text.font.FontWeight

object TextOverflow {
    val strong = FontWeight.Bold
}
