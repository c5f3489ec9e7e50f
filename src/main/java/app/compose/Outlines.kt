/*
 * Code the compiled-form composables share as calls: Outlines.nextGroupSlot closes one remember
 * group, opens the next and reads its slot; joinMessage joins message parts.
 */
package app.compose

import androidx.compose.runtime.Composer

object Outlines {
    fun nextGroupSlot(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    fun joinMessage(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** A message with a number appended. */
    fun joinMessage(number: Int, message: String) = message + number

    fun joinMessage(first: String, value: Int, second: String, value2: Int, third: String): String =
        first + value + second + value2 + third
}
