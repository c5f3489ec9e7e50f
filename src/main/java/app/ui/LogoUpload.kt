/*
 * Turns a picked image into a 256x256 JPEG, uploads it, and stores the returned URL in logoState
 * and in the sponsor draft under "logo". Decoding, cropping and encoding run on the IO dispatcher.
 * runCatching turns any failure in decode, crop or upload into a single toast. uploadingState is
 * set false at the end whether the upload worked or not.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valnolia.app.data.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

suspend fun uploadLogo(
    context: Context,
    uri: Uri,
    logoState: MutableState<String>,
    userId: String,
    uploadingState: MutableState<Boolean>
) {
    runCatching {
        val jpeg = withContext(Dispatchers.IO) {
            // API 28 and later decode with ImageDecoder and require a mutable bitmap. Older
            // versions decode the content stream with BitmapFactory.
            val bmp: Bitmap = if (Build.VERSION.SDK_INT >= 28)
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context.contentResolver, uri)
                ) { decoder, _, _ ->
                    decoder.isMutableRequired = true
                }
            else context.contentResolver.openInputStream(uri)!!
                .use { BitmapFactory.decodeStream(it) }
            // Center-crop to a square, then scale down to 256x256
            val side = minOf(bmp.width, bmp.height)
            // The crop is centred. For example, a 400x300 image gives a side of 300 and offsets
            // (50, 0), which keeps the middle 300x300 square.
            val crop = Bitmap.createBitmap(
                bmp,
                (bmp.width - side) / 2,
                (bmp.height - side) / 2,
                side,
                side
            )
            val scaled = Bitmap.createScaledBitmap(crop, 256, 256, true)
            val out = ByteArrayOutputStream()
            // JPEG quality is 85. The resulting byte array is what gets uploaded.
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.toByteArray()
        }
        // This runs back on the caller's dispatcher. Its result becomes url in onSuccess.
        Repo.uploadAdLogoBytes(jpeg)
    }.onSuccess { url ->
        logoState.value = url; saveSponsorDraft(
            context,
            userId,
            "logo",
            url
        )
    }
        .onFailure {
            Toast.makeText(
                context,
                "Logo upload failed, try again", Toast.LENGTH_SHORT
            )
                .show()
        }
    uploadingState.value = false
}
