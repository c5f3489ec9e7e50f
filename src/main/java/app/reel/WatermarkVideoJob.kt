/*
 * Renders a branded badge into a bitmap and burns it into a re-encoded copy of a video using a
 * media3 Transformer, exposing the export as one suspending call. The run method builds the
 * encoder and Transformer, then draws the badge on a Canvas and wraps it in an overlay effect
 * applied after a height-based Presentation. It starts the export and polls progress (ProgressPoller)
 * while the caller waits for the listener's result. Transformer calls must stay on
 * the thread it was built on, which is why both the listener and the polling coroutine run on the
 * main thread.
 */
package app.reel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.Presentation
import androidx.media3.effect.StaticOverlaySettings
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Transcodes [inputFile] into [outputFile] at [outHeight], with a logo and `@username`
 * badge burned into the top-left corner. Must run on the main thread.
 */
@OptIn(UnstableApi::class)
internal class WatermarkVideoJob(
    private val context: Context,
    private val inputFile: File,
    private val outHeight: Int,
    private val outWidth: Int,
    private val username: String,
    private val outputFile: File,
    private val onProgress: suspend (Int) -> Unit,
) {
    /**
     * Resumes true only from onCompleted and false from onError or a start failure; each resume is
     * guarded by isActive, so a late callback after cancellation is ignored.
     */
    suspend fun run(): Boolean = suspendCancellableCoroutine { cont ->
        val hevcEnabled = WatermarkVideos.hevcEnabled
        // HEVC gets a lower target bitrate than H.264, and the same cached flag picks the MIME
        // type below so codec and bitrate always agree.
        val bitrate = if (hevcEnabled.value) 900_000 else 1_200_000
        // With fallback enabled, the encoder may adjust the requested settings when the device
        // rejects them, rather than failing the export.
        val encoderFactory =
            DefaultEncoderFactory.Builder(context)
                .setRequestedVideoEncoderSettings(
                    VideoEncoderSettings.Builder().setBitrate(bitrate).build(),
                )
                .setEnableFallback(true)
                .build()
        val transformer =
            Transformer.Builder(context)
                .setEncoderFactory(encoderFactory)
                .setVideoMimeType(if (hevcEnabled.value) MimeTypes.VIDEO_H265 else MimeTypes.VIDEO_H264)
                .addListener(
                    object : Transformer.Listener {
                        override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                            if (cont.isActive) cont.resume(true)
                        }

                        override fun onError(
                            composition: Composition,
                            exportResult: ExportResult,
                            exportException: ExportException,
                        ) {
                            if (cont.isActive) cont.resume(false)
                        }
                    },
                )
                .build()

        val mediaItem = MediaItem.fromUri(Uri.fromFile(inputFile))
        val presentation = Presentation.createForHeight(outHeight)

        // The overlay's top-left corner (-1, 1) is pinned to a frame point given in normalized
        // coordinates, which is 14% in from the left and 12% down from the top; alpha 0.85 keeps
        // the frame slightly visible through the badge.
        val overlaySettings =
            StaticOverlaySettings.Builder()
                .setAlphaScale(0.85f)
                .setBackgroundFrameAnchor(-0.72f, 0.76f)
                .setOverlayFrameAnchor(-1f, 1f)
                .build()

        // Everything in the badge is sized relative to a 720px wide frame.
        val scale = outWidth / 720f
        // At outWidth 1080, scale is 1.5, so the icon is 51px, the gap 12px and the shadow blur
        // 4.5px.
        val iconSize = scale * 34f
        val gap = 8f * scale
        val shadow = scale * 3f

        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        titlePaint.color = Color.WHITE
        titlePaint.textSize = 25f * scale
        titlePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        titlePaint.setShadowLayer(shadow, 0f, scale, 0x99000000.toInt())

        val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        handlePaint.color = 0xF2FFFFFF.toInt()
        handlePaint.textSize = 19f * scale
        handlePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        handlePaint.setShadowLayer(shadow, 0f, scale, 0x99000000.toInt())

        // The username, or the title text when it is blank, is cut to 24 characters before the "@"
        // is added, so the handle is at most 25 characters.
        val handle = "@" + username.ifBlank { "clipnest" }.take(24)
        // The text column is as wide as the wider of the two lines.
        val badgeWidth = iconSize + gap + maxOf(titlePaint.measureText("clipnest"), handlePaint.measureText(handle))
        val padding = shadow * 2f
        val textBlock = handlePaint.textSize + titlePaint.textSize
        val lineGap = 4 * scale
        // Two extra pixels absorb rounding before truncation; at scale 1 the text block is
        // 19+25+4=48, larger than the 34px icon, so the height is 48+6+2=56.
        val badgeHeight = (maxOf(iconSize, textBlock + lineGap) + padding + 2f).toInt()
        val bitmap = Bitmap.createBitmap((badgeWidth + padding + 2f).toInt(), badgeHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Rounded gradient square holding a play-button logo.
        val iconTop = (badgeHeight.toFloat() - iconSize) / 2f
        // The icon is inset by the shadow width so its blurred shadow is not clipped at the
        // bitmap's left edge.
        val icon = RectF(shadow, iconTop, shadow + iconSize, iconTop + iconSize)
        val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        iconPaint.shader =
            LinearGradient(
                icon.left,
                icon.top,
                icon.right,
                icon.bottom,
                0xFFFF2D6F.toInt(),
                0xFFFF8A00.toInt(),
                Shader.TileMode.CLAMP,
            )
        iconPaint.setShadowLayer(shadow, 0f, scale, 0x66000000)
        val corner = 0.26f * iconSize
        canvas.drawRoundRect(icon, corner, corner, iconPaint)

        val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.color = Color.WHITE
        // The logo is laid out on a 34-unit grid, so every coordinate below scales with iconSize.
        val unit = iconSize / 34f
        val bar = RectF(9 * unit + icon.left, 6 * unit + icon.top, 13.5f * unit + icon.left, 28 * unit + icon.top)
        canvas.drawRoundRect(bar, 2f * unit, 2f * unit, whitePaint)
        canvas.drawCircle(19 * unit + icon.left, icon.top + 21 * unit, 8.5f * unit, whitePaint)

        // The triangle is filled with the gradient's start color so it reads as a cut-out inside
        // the white circle.
        val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trianglePaint.color = 0xFFFF2D6F.toInt()
        val triangle = Path()
        triangle.moveTo(icon.left + 16.8f * unit, 17 * unit + icon.top)
        triangle.lineTo(23.5f * unit + icon.left, icon.top + 21 * unit)
        triangle.lineTo(icon.left + 16.8f * unit, 25 * unit + icon.top)
        triangle.close()
        canvas.drawPath(triangle, trianglePaint)

        val textX = icon.right + gap
        // Centers the two text lines plus their gap vertically, mirroring iconTop.
        val textTop = (badgeHeight.toFloat() - (handlePaint.textSize + titlePaint.textSize + lineGap)) / 2f
        // The baseline is placed at 0.9 of the text size below each line's top, as an
        // approximation of the font ascent.
        canvas.drawText("clipnest", textX, titlePaint.textSize * 0.9f + textTop, titlePaint)
        val handleTop = titlePaint.textSize + textTop + lineGap
        canvas.drawText(handle, textX, handlePaint.textSize * 0.9f + handleTop, handlePaint)

        val logo = OverlayEffect(listOf(BitmapOverlay.createStaticBitmapOverlay(bitmap, overlaySettings)))
        val editedMediaItem =
            EditedMediaItem.Builder(mediaItem)
                .setEffects(Effects(emptyList(), listOf(presentation, logo)))
                .build()

        // start can throw synchronously; that is caught here and turned into a false result
        // instead of an exception from run.
        val started = runCatching { transformer.start(editedMediaItem, outputFile.absolutePath) }
        if (started.exceptionOrNull() != null && cont.isActive) {
            cont.resume(false)
        }

        val progressHolder = ProgressHolder()
        val progressJob =
            CoroutineScope(Dispatchers.Main).launch {
                // The poller ends by itself once the caller's job is done with the export.
                ProgressPoller(cont.context.job, transformer, progressHolder, onProgress).run()
            }
        // Cancelling the caller stops the export and the polling together.
        cont.invokeOnCancellation {
            transformer.cancel()
            progressJob.cancel()
        }
    }
}
