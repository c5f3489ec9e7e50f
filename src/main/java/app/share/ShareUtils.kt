/*
 * Shares a text through the system chooser, then runs the caller's follow-up; textFor is a reel's link,
 * and shareReel shares the link of a reel known by its id.
 */
package app.share

import android.content.Context
import android.content.Intent
import com.valnolia.app.data.Reel

object ShareUtils {
    fun share(context: Context, text: String, onShared: () -> Any?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(send, null))
        onShared()
    }

    fun shareReel(context: Context, reelId: String, onShared: () -> Any?) =
        share(context, "https://clipora.example/r/$reelId", onShared)

    /** A reel's link, as the app's /r/ deep link opens it. */
    fun textFor(reel: Reel): String = "https://clipora.example/r/${reel.id}"
}
