/* The minified build's TextAlign from its ordinal-like value (1 Left … 3 Center … 6 End). */
package R0

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = TextAlign.values()[value - 1]
