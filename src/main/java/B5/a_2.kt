/* The minified build's kotlin holder: K joins a message and a value, P rounds a double to an Int. */
package B5

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun K(message: String, value: Any?) = message + value
    @JvmStatic fun P(value: Double) = value.roundToInt()
}
