/*
 * The new-reel screen through the main screen's upload route: what it offers before a video is
 * picked and the caption's length limit; picking a video and posting it, which queues the upload
 * work, records it and leaves the screen, and the queued work posting the reel; and a video posted
 * before, which the duplicate check turns away (the post button reads "Duplicate video").
 */
package com.valnolia.app.nav

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.MainNavGraph
import com.valnolia.app.signUp
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.valnolia.app.upload.UploadWorker
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valnolia.app.Activities
import com.valnolia.app.MainActivity
import com.valnolia.app.Screen
import com.valnolia.app.data.Repo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** A tall screen, so the whole form is laid out. */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class UploadScreenTest {
    @get:Rule
    val activities = Activities()

    /** Robolectric runs no start-up providers, so WorkManager is set up here, once per process. */
    @Before
    fun workManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
    }

    /** WorkManager lives as long as the process: no upload is left queued for other tests (a queued card never settles). */
    @After
    fun noUploadLeft() {
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    private fun signIn(phone: String, username: String) {
        Repo.auth.signOut()
        signUp(phone, username, "Maker")
    }

    /**
     * The app's route table (MainNavGraph) in MainActivity, opened on its upload route; without the
     * main screen's upload cards, whose queued card would spin while this test holds its upload.
     */
    private fun open(): Pair<MainActivity, Screen> {
        val activity = activities.start(MainActivity::class.java)
        val me = runBlocking { Repo.getUser(Repo.myUid!!)!! }
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            MainNavGraph()(nav, me, activity)
        }
        val screen = Screen(activity)
        screen.idle()
        nav.navigate("upload")
        waitFor(screen) { "New reel" in it }
        return activity to screen
    }

    private fun waitFor(screen: Screen, what: (List<String>) -> Boolean) {
        repeat(200) { if (what(screen.texts())) return; Thread.sleep(20) }
        throw AssertionError("not shown: ${screen.texts()}")
    }

    /** A video file of [lengthMs] whose frames the retriever stand-in serves; picking it returns its Uri. */
    private fun video(activity: Activity, name: String, colour: Int, lengthMs: Long): Uri {
        val file = File(activity.cacheDir, "$name.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val uri = Uri.fromFile(file)
        for (source in listOf(DataSource.toDataSource(activity, uri), DataSource.toDataSource(file.absolutePath))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, lengthMs.toString())
            for (i in 0..5) {
                val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                for (x in 0 until 64) for (y in 0 until 64) frame.setPixel(x, y, if ((x / (8 + i) + y / 8) % 2 == 0) colour else Color.WHITE)
                ShadowMediaMetadataRetriever.addFrame(source, lengthMs * 1000 * i / 6, frame)
            }
        }
        return uri
    }

    /** Runs the unique work "upload_[id]" with its queued input, as WorkManager's scheduler would. */
    private fun runUpload(activity: Activity, id: String): ListenableWorker.Result {
        val wm = WorkManager.getInstance(activity) as WorkManagerImpl
        val workId = wm.getWorkInfosForUniqueWork("upload_$id").get().single().id
        // Room refuses the main thread.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { wm.workDatabase.workSpecDao().getWorkSpec(workId.toString())!! }).get()
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(UUID.fromString(spec.id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() })
        return runBlocking { UploadWorker(activity.applicationContext, params).doWork() }
    }

    private fun pick(activity: Activity, screen: Screen, uri: Uri) {
        screen.click("Pick video")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        screen.idle()
    }

    @Test
    fun offersPickingAVideoAndLimitsTheCaption() {
        signIn("+919822200001", "maker_one")
        val (_, screen) = open()
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Pick video", "up to 90s", "Custom cover", "For ✔ verified creators\nTap to get the badge")))
        assertFalse(screen.isEnabled("Post reel"))
        screen.type("Caption", "x".repeat(310))
        assertTrue(screen.texts().contains("x".repeat(300)))
    }

    @Test
    fun theCoverHintOpensTheProfileEditorForTheBadgeAndComesBack() {
        signIn("+919822200004", "maker_four")
        val (_, screen) = open()
        screen.click("For ✔ verified creators\nTap to get the badge")
        waitFor(screen) { "Log out" in it }
        screen.clickDescribed("Back")
        waitFor(screen) { "New reel" in it }
    }

    @Test
    fun postsAPickedVideoInTheBackground() {
        signIn("+919822200002", "maker_two")
        val (activity, screen) = open()
        pick(activity, screen, video(activity, "mine", Color.RED, 9000))
        waitFor(screen) { "Post reel" in it && screen.isEnabled("Post reel") }
        screen.type("Caption", "  My first reel ")
        screen.click("Post reel")
        // Posted, the screen leaves for the feed.
        waitFor(screen) { "New reel" !in it }
        assertEquals("Uploading in the background — keep exploring!", ShadowToast.getTextOfLatestToast())
        val pending = activity.getSharedPreferences("pending_uploads", 0).all
        assertEquals(1, pending.size)
        val (id, record) = pending.entries.single()
        assertTrue((record as String).endsWith("\u00019000\u0001My first reel"))
        assertFalse(WorkManager.getInstance(activity).getWorkInfosForUniqueWork("upload_$id").get().isEmpty())
        // The upload waits for the picked video's preparation (work tagged with the id) to settle.
        waitFor(screen) { WorkManager.getInstance(activity).getWorkInfosByTag(id).get().all { it.state.isFinished } }
        // The queued work, run as WorkManager would run it, posts the reel with its caption.
        assertEquals(ListenableWorker.Result.success(Data.Builder().putString("reelId", id).build()), runUpload(activity, id))
        assertEquals("My first reel", Firebase.firestore.document("reels/$id").get().result.getString("caption"))
    }

    @Test
    fun aVideoPostedBeforeIsTurnedAway() {
        signIn("+919822200003", "maker_three")
        val (activity, screen) = open()
        val uri = video(activity, "copy", Color.BLUE, 5000)
        val hashes = MediaMetadataRetriever().run {
            setDataSource(activity, uri)
            app.media.FrameExtractor.perceptualHashes(this).hashes
        }
        assertEquals(5, hashes.size)
        Firebase.firestore.document("reels/earlier").set(mapOf("uid" to "someone", "durationMs" to 5000L, "phash" to hashes))
        pick(activity, screen, uri)
        waitFor(screen) { "This video is already on Valnolia. Only original content can be posted." in it }
        assertFalse(screen.isEnabled("Duplicate video"))
    }
}
