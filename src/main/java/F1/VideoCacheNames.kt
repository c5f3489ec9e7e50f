/*
 * media3's Assertions under the shrunk name VideoCache calls: o is checkStateNotNull.
 */
package F1

import androidx.media3.common.util.Assertions

object l_2 {
    fun <T> o(reference: T?, errorMessage: Any): T = Assertions.checkStateNotNull(reference, errorMessage)
}
