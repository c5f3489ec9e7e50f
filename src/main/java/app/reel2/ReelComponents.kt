/*
 * Reel UI: ReelItem is one full-screen reel page (the video, its author, caption and counts, a
 * tap that shows the controls and pauses, the like heart, follow, the comments and share sheets and the more
 * button), and ReelScreen shows a single reel by id. The video plays through the reel cache, so pages the feed prefetched start from disk.
 */
package app.reel2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.comments.commentsSheet
import app.ui.DeferredAction
import app.wallet.WalletClickAction
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.VideoCache
import com.valnolia.app.data.formatCount
import components.AvatarKt

object ReelComponents {
    /** What a tap on a reel's author does; the feed provides its onAuthorTap. */
    val LocalAuthorTap = staticCompositionLocalOf<(String) -> Unit> { {} }

    /** The round avatar for callers that pass their composer and flags (the send-to tiles and rows). */
    fun Avatar(url: String, name: String, size: Int, modifier: Modifier?, composer: Composer, p: Int, q: Int) =
        AvatarKt.Avatar(url, name, size.toFloat(), modifier, composer, p, q)

    @Composable
    fun ReelItem(
        reel: Reel,
        isActive: Boolean,
        profile: UserProfile,
        callbacks: NavController,
        controlsVisible: Boolean,
        onTap: () -> Unit,
        onMore: () -> Unit,
    ) {
        val context = LocalContext.current
        // One player per page, looping its reel; it is released when the page leaves.
        val player = remember(reel.id) {
            ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(DataSource.Factory { VideoCache.dataSourceFactory(context).h() }))
                .build().apply {
                    setMediaItem(MediaItem.fromUri(reel.videoUrl))
                    repeatMode = Player.REPEAT_MODE_ONE
                    prepare()
                }
        }
        DisposableEffect(player) { onDispose { player.release() } }
        // Only the page in view plays, and not while its controls show or the app is in the background.
        player.playWhenReady = isActive && !controlsVisible
        PlayerLifecycleEffect(LocalLifecycleOwner.current.lifecycle, player, isActive && !controlsVisible, false)
        // The page in view counts a view and a watch, and measures its start and stalls for PlayStats.
        val tracker = remember(reel.id) { PlaybackTracker(reel.videoUrl) }
        DisposableEffect(player, effect = PlayerDisposableEffect(player, tracker))
        DisposableEffect(tracker, effect = PlayerDisposableEffect(tracker, player))
        LaunchedEffect(player, isActive) {
            PlayStatsSampler(isActive, tracker, player, null).invokeSuspend(Unit)
            PlaybackProgressLoop(isActive, player, {}, { Repo.countView(reel.id) }, { DeferredAction(4, profile, reel)() }).run()
        }
        val onAuthorTap = LocalAuthorTap.current
        Box(Modifier.fillMaxSize().background(Color.Black).pointerInput(onTap) { detectTapGestures(onTap = { onTap() }) }) {
            ExoPlayerSurface(player)
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(reel.authorName, color = Color.White, fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { onAuthorTap(reel.uid) })
                Text("@" + reel.authorUsername, color = Color.White)
                Text(reel.caption, color = Color.White)
            }
            Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // the heart, follow and comment controls beside the counts
                val scope = rememberCoroutineScope()
                val liked = remember(reel.id) { mutableStateOf(false) }
                LaunchedEffect(reel.id) { Repo.likedFlow(reel.id).collect { liked.value = it } }
                val following by remember(reel.uid) { Repo.isFollowingFlow(reel.uid) }.collectAsState(false)
                val showComments = remember(reel.id) { mutableStateOf(false) }
                if (reel.uid != profile.uid && !following) {
                    TextButton({ DeferredAction(5, scope, reel)() }) { Text("Follow", color = Color.White) }
                }
                IconButton(onClick = WalletClickAction(liked, scope, reel, 5)) {
                    Icon(if (liked.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Like", tint = Color.White)
                }
                Text("❤️ " + formatCount(reel.likes), color = Color.White)
                Text("💬 " + formatCount(reel.comments), color = Color.White, modifier = Modifier.clickable { showComments.value = true })
                if (showComments.value) {
                    commentsSheet(reel, profile, callbacks as NavHostController, { showComments.value = false }, currentComposer, 0)
                }
                val sharing = remember(reel.id) { mutableStateOf(false) }
                Text("↗️ " + formatCount(reel.shares), color = Color.White, modifier = Modifier.clickable { sharing.value = true })
                if (sharing.value) ReelActionsSheet(reel, profile, callbacks) { sharing.value = false }
                ReelShowerButton(reel, profile, callbacks)
                IconButton(onClick = onMore) { Icon(Icons.Filled.MoreVert, "More", tint = Color.White) }
            }
        }
    }

    @Composable
    fun ReelScreen(nav: NavController, profile: UserProfile, id: String) {
        val reel = remember(id) { mutableStateOf<Reel?>(null) }
        val notFound = remember(id) { mutableStateOf(false) }
        val showControls = remember { mutableStateOf(false) }
        LaunchedEffect(id) { LoadReelTaskKt.loadReelTask(id, reel, notFound) }
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            val shown = reel.value
            if (shown != null) {
                // A single reel is in no list to hide it from: hiding it leaves it.
                ReelItem(shown, true, profile, nav, showControls.value,
                    onTap = remember { ControlsStateAction(showControls, 0) }, onMore = { back?.onBackPressed() })
            } else if (notFound.value) {
                Text("Reel not found", color = Color.White)
            }
        }
    }
}
