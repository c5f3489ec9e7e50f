/*
 * The background uploads' status over the main screen: the work tagged reel_upload, followed as it
 * changes, drawn as UploadStatusContent's cards, with PruneSucceededWork dropping what succeeded.
 */
package app.reel

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.work.WorkManager
import com.valnolia.app.upload.UploadWorker

@Composable
fun TopOverlay(modifier: Modifier) {
    val context = LocalContext.current
    val flow = remember(context) { WorkManager.getInstance(context).getWorkInfosByTagFlow(UploadWorker.TAG) }
    val workInfos = flow.collectAsState(emptyList())
    PruneSucceededWork(workInfos, context)
    Box(modifier) { UploadStatusContent(context, workInfos.value) }
}
