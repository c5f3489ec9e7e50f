/*
 * The minified build's outlined code, as Kotlin callers call it: N_2.c closes one remember group,
 * opens the next and reads its slot; e and g join message parts.
 */
package C

import N.K
import androidx.compose.runtime.Composer

object N_2 {
    fun c(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.K()
    }

    fun e(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    fun g(first: String, value: Int, second: String, value2: Int, third: String): String =
        first + value + second + value2 + third
}
