/*
 * Deletes a reel after its confirmation: the backend removes it through Repo.deleteReel, then a
 * short toast, the confirmation closes and both callbacks run; a caught Exception shows its
 * message in a long toast instead. The busy flag is cleared either way. ReelOptionAction raises
 * busy and launches the instance as its block.
 */
package app.reel2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DeleteReelCoroutine(
    private val reel: Reel,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onDeleted: () -> Unit,
    private val confirmState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Repo.deleteReel(reel.id)
            Toast.makeText(context, "Reel deleted", Toast.LENGTH_SHORT).show()
            confirmState.value = false
            onDismiss()
            onDeleted()
        } catch (throwable: Exception) {
            Toast.makeText(context, "Couldn't delete: ${throwable.message}", Toast.LENGTH_LONG).show()
        }
        busyState.value = false
    }
}
