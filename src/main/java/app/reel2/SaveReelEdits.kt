/*
 * Saves a reel edit. Without a new cover bitmap, only the caption is sent through
 * Repo.editCaption; otherwise the bitmap is JPEG-encoded and sent with the caption through
 * Repo.changeCover. Success shows a short toast and calls onSaved, while any caught Exception
 * shows its message in a long toast instead.
 */
package app.reel2

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveReelEdits(
    private val reel: Reel,
    private val context: Context,
    private val onSaved: () -> Unit,
    private val coverState: MutableState<Bitmap?>,
    private val captionState: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    // ReelOptionAction launches the instance as its block and passes null here.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        try {
            val bitmap = coverState.value
            if (bitmap == null) {
                Repo.editCaption(
                    reel.id,
                    captionState.value
                )
            } else {
                Repo.changeCover(
                    reel = reel,
                    jpgBytes = withContext(Dispatchers.Default) {
                        // Encoding runs on Dispatchers.Default; a null result hits !! and becomes
                        // an exception handled by the catch.
                        BitmapJpegEncoder(bitmap).encode()
                    }!!,
                    caption = captionState.value
                )
            }
            Toast.makeText(
                context,
                "Reel updated",
                Toast.LENGTH_SHORT
            ).show()
            onSaved.invoke()
        } catch (throwable: Exception) {
            Toast.makeText(
                context,
                "Couldn't save: ${throwable.message}",
                Toast.LENGTH_LONG
            ).show()
        }
        // Cleared after both success and a caught failure.
        savingState.value = false
    }
}
