/*
 * Renders a status card for each of the first three upload work items, driven entirely by each
 * WorkInfo's state, progress data and output data. The state picks the row: a success line, a
 * failure line with Retry and Discard actions, a spinner for queued or blocked work, or a stage
 * label otherwise. Running work also gets a progress bar. Retry and Discard are UploadAction
 * instances of kind RETRY and DISCARD, so their effect on the pending upload record and on WorkManager is
 * defined there.
 */
package app.reel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.WorkInfo
import app.ui.theme.AccentColor
import com.valnolia.app.upload.UploadWorker

@Composable
internal fun UploadStatusContent(context: Context, workInfos: List<WorkInfo>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Items past the third are not shown, and an empty list renders only the padded column.
        workInfos.take(3).forEach { info ->
            val progress = info.progress.getInt(UploadWorker.KEY_PROGRESS, 0)
            val stage    = info.progress.getString(UploadWorker.KEY_STAGE)

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 3.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xE6202030))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    when (info.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            Text("\u2705 Reel posted!", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        }
                        WorkInfo.State.FAILED -> {
                            // The weight makes the label fill the row, so the actions sit at its
                            // right end.
                            Text("\u26a0\ufe0f Upload failed", modifier = Modifier.weight(1f), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                            // The actions appear only when the failed work's output carries a reel
                            // id. Without one, the row holds just the label.
                            info.outputData.getString(UploadWorker.KEY_ID)?.let { id ->
                                val retry = remember(context, id) { UploadAction(UploadAction.RETRY, context, id) }
                                Text(
                                    "Retry",
                                    modifier = Modifier.clickable(onClick = retry).padding(6.dp),
                                    color = AccentColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                val discard = remember(context, id) { UploadAction(UploadAction.DISCARD, context, id) }
                                Text(
                                    "Discard",
                                    modifier = Modifier.clickable(onClick = discard).padding(6.dp),
                                    color = Color(0xFF9A9AA8),
                                    fontSize = 13.sp,
                                )
                            }
                        }
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.BLOCKED -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(14.dp),
                                color = AccentColor,
                                strokeWidth = 2.dp,
                            )
                            Spacer(Modifier.width(8.dp))
                            // A run attempt count above zero means the work has already run at
                            // least once and is queued again, which picks the resume wording.
                            Text(
                                if (info.runAttemptCount > 0) "Waiting for network to resume upload…"
                                else "Upload queued…",
                                fontSize = 13.sp,
                            )
                        }
                        else -> {
                            // RUNNING and any remaining state, such as CANCELLED, land here and
                            // show the stage text from progress data or a default.
                            Text(stage ?: "Uploading…", fontSize = 13.sp)
                        }
                    }
                }
                // Only running work shows the bar, so queued, failed and finished cards stay one
                // row tall.
                if (info.state == WorkInfo.State.RUNNING) {
                    Spacer(Modifier.height(6.dp))
                    LinearProgressIndicator(
                        progress = { progress / 100f },
                        modifier = Modifier.fillMaxWidth().height(3.dp),
                        color = AccentColor,
                        trackColor = Color.White.copy(alpha = 0.15f),
                    )
                }
            }
        }
    }
}
