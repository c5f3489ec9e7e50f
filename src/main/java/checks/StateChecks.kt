/* media3's Assertions.checkState, under the name com.google.firebase.firestore.util.f_2 calls. */
package checks

import androidx.media3.common.util.Assertions

object StateChecks {
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
