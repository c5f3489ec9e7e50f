/*
 * One tile of the share sheet's "Share to" row: runs one action on a reel, chosen by an integer
 * code, and always calls onDone afterwards. WHATSAPP (0) shares through the share utilities.
 * COPY_LINK (1) copies the reel link to the clipboard and counts a share. SAVE_VIDEO (2) saves the
 * video, or shares it on older systems. Any other code (MORE_APPS, 3) opens a text share chooser.
 * The count call comes before the chooser, so a share counts even if the chooser is dismissed.
 */
package app.reel2

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import app.share.ShareCallback
import app.share.ShareUtils
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

class ShareClickAction(
  private val context: Context,
  private val reel: Reel,
  private val onDone: () -> Unit,
  private val action: Int
) : () -> Unit {
  override fun invoke() {
    when (action) {
      WHATSAPP -> {
        ShareUtils.share(context, ShareUtils.textFor(reel), ShareCallback(reel, 0))
        onDone()
      }
      COPY_LINK -> {
        val url = "https://clipora.example/r/${reel.id}"
        // A toast confirms the copy, then the share is counted.
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clip.setPrimaryClip(ClipData.newPlainText("Clipora", url))
        Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show()
        Repo.countShare(reel.id)
        onDone()
      }
      SAVE_VIDEO -> {
        // From Android 10 on the video is saved via DownloadManager, before that it is shared as a link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          // Any exception is caught and shows the failure toast instead of crashing. This covers a
          // missing download service, where the non-null assertion throws, and a request the
          // download service rejects.
          runCatching {
            val dm = context.getSystemService(DownloadManager::class.java)
            dm!!.enqueue(
              DownloadManager.Request(Uri.parse(reel.videoUrl))
                .setTitle("Clipora reel by @${reel.authorUsername}")
                .setMimeType("video/mp4")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                  Environment.DIRECTORY_MOVIES,
                  "Clipora/clipora_${reel.id}.mp4"
                )
            )
            // This line is reached only if enqueue returned, so a failed save is never counted.
            Repo.countShare(reel.id)
            Toast.makeText(context, "Saving to Movies/Clipora…", Toast.LENGTH_SHORT).show()
          }.onFailure {
            Toast.makeText(context, "Couldn't save video", Toast.LENGTH_SHORT).show()
          }
        } else {
          Repo.countShare(reel.id)
          val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, ShareUtils.textFor(reel))
          }
          context.startActivity(Intent.createChooser(send, "Share reel"))
        }
        // Called whether the save succeeded or failed.
        onDone()
      }
      else -> {
        // Any unknown action code falls through to the plain text share.
        Repo.countShare(reel.id)
        val send = Intent(Intent.ACTION_SEND).apply {
          type = "text/plain"
          putExtra(Intent.EXTRA_TEXT, ShareUtils.textFor(reel))
        }
        context.startActivity(Intent.createChooser(send, "Share reel"))
        onDone()
      }
    }
  }

  companion object {
    const val WHATSAPP = 0
    const val COPY_LINK = 1
    const val SAVE_VIDEO = 2
    const val MORE_APPS = 3
  }
}
