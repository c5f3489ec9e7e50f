/*
 * The background upload's cards over the main screen (MainActivity, signed in, a reel posted from
 * the bottom bar's upload tab, the network up): a posted reel's card goes from its first stage
 * (watermarking) to posted, its record is dropped and the card pruned 4 s later; an upload whose
 * video is gone fails with Retry and Discard: Retry leaves it while the video is missing and
 * queues it again once it is back, Discard deletes its files, its record and its card.
 */
package com.valnolia.app.nav

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import com.valnolia.app.signUp
import com.valnolia.app.upload.UploadWorker
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A tall screen, so the whole upload form is laid out. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class UploadCardsTest {
    @get:Rule
    val activities = Activities()

    private lateinit var activity: MainActivity
    private lateinit var screen: Screen
    private val work get() = WorkManager.getInstance(activity)
    private val failed = "\u26a0\ufe0f Upload failed"
    private val posted = "\u2705 Reel posted!"
    private lateinit var network: Thread

    /** What befalls the device just before WorkManager starts the next upload. */
    @Volatile
    private var beforeUpload: () -> Unit = {}

    /**
     * The network is up: WorkManager starts each upload as it is queued (a queued card's spinner
     * never stops, so a screen showing one never settles).
     */
    @Before
    fun online() {
        val manager = WorkManager.getInstance(ApplicationProvider.getApplicationContext()) as WorkManagerImpl
        val launcher = WorkLauncherImpl(manager.processor, manager.workTaskExecutor)
        val started = mutableSetOf<UUID>()
        network = thread(isDaemon = true) {
            try {
                while (true) {
                    manager.getWorkInfosByTag(UploadWorker.TAG).get().filter { it.state == WorkInfo.State.ENQUEUED && started.add(it.id) }.forEach {
                        beforeUpload().also { beforeUpload = {} }
                        launcher.startWork(StartStopToken(WorkGenerationalId(it.id.toString(), it.generation)))
                    }
                    Thread.sleep(50)
                }
            } catch (_: InterruptedException) {
            }
        }
    }

    /** WorkManager lives as long as the process: no upload is left for other tests. */
    @After
    fun offline() {
        network.interrupt()
        network.join()
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    private fun waitFor(what: (List<String>) -> Boolean) {
        repeat(300) { if (what(screen.texts())) return; Thread.sleep(20) }
        throw AssertionError("not shown: ${screen.texts()}")
    }

    /** Taps the bottom bar's middle tab, the upload tab (its icon has no label). */
    private fun tapUploadTab() {
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[2].config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
    }

    private fun record(id: String) = activity.getSharedPreferences("pending_uploads", 0).getString(id, null)

    /**
     * Signs up and posts a picked video of [lengthMs] from the bottom bar's upload tab, once its
     * preparation has settled; [beforeUpload] befalls the video the upload will send. The reel's id.
     */
    private fun post(phone: String, lengthMs: Long, beforeUpload: (File) -> Unit = {}): String {
        Repo.auth.signOut()
        signUp(phone, "up$phone")
        activity = activities.start(MainActivity::class.java)
        screen = Screen(activity)
        waitFor { "Wallet" in it }
        tapUploadTab()
        waitFor { "New reel" in it }
        val uri = Uri.fromFile(File(activity.cacheDir, "$phone.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        val source = DataSource.toDataSource(activity, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$lengthMs")
        val frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // the retriever stand-in serves any frame (the thumbnail) at 1 us
        for (t in listOf(1L) + (0..5).map { lengthMs * 1000 * it / 6 }) ShadowMediaMetadataRetriever.addFrame(source, t, frame)
        screen.click("Pick video")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // the picked video's prepared copy, whose id the reel is posted under
        val pending = File(activity.filesDir, "pending_uploads")
        waitFor { "Post reel" in it && screen.isEnabled("Post reel") && pending.list().orEmpty().size == 1 }
        val id = pending.list()!!.single().removeSuffix(".mp4")
        waitFor { work.getWorkInfosByTag(id).get().all { it.state.isFinished } }
        this.beforeUpload = { beforeUpload(File(pending, "$id.mp4")) }
        screen.click("Post reel")
        waitFor { "Wallet" in it }
        return id
    }

    @Test
    fun aPostedReelsCardGoesFromItsStageToPostedAndIsPruned() {
        // a 720x1280 video: the upload stays at its first stage until the watermark, run on the
        // main thread, has had its turn (here it fails on the made-up bytes, so the video goes as it is)
        val id = post("9876541001", 20_000) { video ->
            val source = DataSource.toDataSource(video.path)
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        }
        waitFor { "Adding watermark…" in it }
        waitFor { posted in it }
        assertTrue(Firebase.firestore.document("reels/$id").get().result.exists())
        assertEquals(null, record(id))
        // 4 s after it succeeded, the finished work is pruned and its card goes
        waitFor { posted !in it }
        assertTrue(work.getWorkInfosForUniqueWork("upload_$id").get().isEmpty())
    }

    @Test
    fun aFailedUploadIsRetriedOnceItsVideoIsBack() {
        lateinit var video: File
        val id = post("9876541002", 40_000) { video = it; assertTrue(it.renameTo(File(it.path + ".away"))) }
        waitFor { failed in it }
        assertTrue(screen.texts().containsAll(listOf("Retry", "Discard")))
        // while the video is missing Retry leaves the upload as it is
        screen.click("Retry")
        assertTrue(failed in screen.texts())
        assertTrue(record(id) != null)
        assertTrue(File(video.path + ".away").renameTo(video))
        screen.click("Retry")
        waitFor { posted in it }
        assertTrue(Firebase.firestore.document("reels/$id").get().result.exists())
    }

    @Test
    fun discardDeletesAFailedUploadsFilesRecordAndCard() {
        val id = post("9876541003", 60_000) { it.delete() }
        waitFor { failed in it }
        val files = record(id)!!.split('\u0001').take(3).filter { it.isNotEmpty() }.map { File(it) }
        assertTrue(files.size == 2 && files[1].exists())
        screen.click("Discard")
        waitFor { failed !in it }
        assertEquals(null, record(id))
        assertTrue(files.none { it.exists() })
        assertTrue(work.getWorkInfosForUniqueWork("upload_$id").get().isEmpty())
    }
}
