/*
 * Streams a local file to a URL with an HTTP PUT, reporting fractional progress and retrying
 * transport failures. Each attempt runs on the IO dispatcher with a fresh connection. The outer
 * loop counts failed attempts and sleeps between them. The response status decides whether a
 * failure is retried or raised at once.
 */
package app.reel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.max

/**
 * Uploads a file with an HTTP PUT, retrying IOExceptions (4 attempts, linear backoff).
 * 4xx responses fail immediately with IllegalStateException; other non-2xx responses throw
 * IOException. Only checks cancellation between chunks.
 */
object UploadRetrier {

    suspend fun uploadWithRetry(
        url: String,
        file: File,
        mime: String,
        cacheControl: String,
        onProgress: (Float) -> Unit,
    ) {
        // The attempt counter holds failures so far. With four attempts the waits are 1500, 3000
        // and 4500 ms, and the fourth IOException is rethrown.
        val maxAttempts = 4
        var attempt = 0
        while (true) {
            try {
                withContext(Dispatchers.IO) {
                    val size = file.length()
                    val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                        requestMethod = "PUT"
                        doOutput = true
                        connectTimeout = 20_000
                        readTimeout = 60_000
                        // The body is sent unbuffered, with a Content-Length equal to the file
                        // size read on this attempt.
                        setFixedLengthStreamingMode(size)
                        setRequestProperty("Content-Type", mime)
                        setRequestProperty("Cache-Control", cacheControl)
                    }
                    try {
                        conn.outputStream.use { out ->
                            file.inputStream().use { input ->
                                val buf = ByteArray(64 * 1024)
                                var sent = 0L
                                while (true) {
                                    // This throws CancellationException, which the IOException
                                    // handler does not catch, so a cancelled upload is never
                                    // retried.
                                    coroutineContext.ensureActive()
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    sent += n
                                    // For example, 32 KiB sent of a 128 KiB file reports 0.25. The
                                    // max call keeps the divisor at least 1.
                                    onProgress(sent.toFloat() / max(1L, size).toFloat())
                                }
                            }
                        }
                        val code = conn.responseCode
                        if (code !in 200..299) {
                            // runCatching stops a failure to read the error body from replacing
                            // the status-based exception. Only the first 300 characters of that
                            // body are kept.
                            val errBody = runCatching {
                                conn.errorStream?.bufferedReader()?.readText()?.take(300)
                            }.getOrNull()
                            // IllegalStateException is not caught by the IOException handler, so a
                            // client error ends the loop on its first occurrence.
                            if (code in 400..499) throw IllegalStateException(
                                "Upload rejected ($code). ${errBody ?: ""}"
                            )
                            throw IOException("Upload failed ($code)")
                        }
                    } finally {
                        // This runs on success and on every throw, so each attempt releases its
                        // own connection.
                        conn.disconnect()
                    }
                }
                // The loop is left here only after a 2xx response.
                return
            } catch (e: IOException) {
                attempt++
                if (attempt >= maxAttempts) throw e
                delay(1500L * attempt)
            }
        }
    }
}
