/*
 * Reel UI: ReelItem is one full-screen reel page (the video, a tap that shows the controls and
 * pauses, a double tap that likes it, and ReelOverlay over it: its author, caption, a sponsor's ad
 * and counts, the like heart, follow, the comments, share and shower sheets and the more button,
 * which on my own reel opens its options), and ReelScreen shows a single reel by id. The video plays through the reel cache,
 * so pages the feed prefetched start from disk.
 */
package app.reel2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import app.nav.navigateToUser
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.navigation.NavHostController
import app.onboarding.OnboardingTour
import app.onboarding.TourAction
import app.ui.comments.commentsSheet
import app.ui.DeferredAction
import app.ui.ReelPromoContent
import app.ui.theme.Gold
import com.valnolia.app.data.Sponsor
import app.wallet.WalletClickAction
import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import com.valnolia.app.data.VideoCache
import com.valnolia.app.data.formatCount
import app.widgets.AvatarKt
import kotlinx.coroutines.launch

object ReelComponents {
    /** What a tap on a reel's author does; the feed provides its onAuthorTap. */
    val LocalAuthorTap = staticCompositionLocalOf<(String) -> Unit> { {} }

    /** The round avatar for callers that pass their composer and flags (the send-to tiles and rows). */
    fun Avatar(url: String, name: String, size: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        AvatarKt.Avatar(url, name, size.toFloat(), modifier, composer, changed, defaults)

    @Composable
    fun ReelItem(
        reel: Reel,
        isActive: Boolean,
        profile: UserProfile,
        nav: NavController,
        controlsVisible: Boolean,
        onTap: () -> Unit,
        onMore: () -> Unit,
        showHeader: Boolean = false,
        onBack: () -> Unit = {},
    ) {
        val context = LocalContext.current
        // One player per page, looping its reel; it is released when the page leaves.
        val player = remember(reel.id) {
            ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(DataSource.Factory { VideoCache.dataSourceFactory(context).createDataSource() }))
                .build().apply {
                    setMediaItem(MediaItem.fromUri(reel.videoUrl))
                    repeatMode = Player.REPEAT_MODE_ONE
                    prepare()
                }
        }
        DisposableEffect(player) { onDispose { player.release() } }
        // Only the page in view plays, and not while its controls show or the app is in the background.
        LaunchedEffect(player, isActive, controlsVisible) { PlayWhenReadyUpdater(player, isActive, controlsVisible, null).invokeSuspend(Unit) }
        PlayerLifecycleEffect(LocalLifecycleOwner.current.lifecycle, player, isActive && !controlsVisible, false)
        // The page in view counts a view and a watch, and measures its start and stalls for PlayStats.
        val tracker = remember(reel.id) { PlaybackTracker(reel.videoUrl) }
        DisposableEffect(player, effect = PlayerDisposableEffect(player, tracker))
        DisposableEffect(tracker, effect = PlayerDisposableEffect(tracker, player))
        LaunchedEffect(player, isActive) {
            PlayStatsSampler(isActive, tracker, player, null).invokeSuspend(Unit)
            // A view of a sponsored reel counts an impression of its ad.
            val onView = { Repo.countView(reel.id); reel.sponsor?.let { Repo.trackAd(it.id, reel.id, false) } }
            PlaybackProgressLoop(isActive, player, {}, { onView() }, { DeferredAction(4, profile, reel)() }).run()
        }
        // A tap runs onTap; a double tap likes the reel, as the tour's double-tap step teaches, and
        // moves that step on.
        val scope = rememberCoroutineScope()
        val taps = remember { mutableStateOf<Any?>(null) }.apply { value = onTap }
        val doubleTaps = remember { mutableStateOf<Any?>(null) }.apply {
            value = { _: Any? ->
                scope.launch(block = SetLikeTask(reel, null, true))
                OnboardingTour.onAction(context, TourAction.DOUBLE_TAP)
            }
        }
        Box(Modifier.fillMaxSize().background(Color.Black).pointerInput(Unit) { ReelTapDetectorKt.detectReelTaps(this, doubleTaps, taps) }) {
            ExoPlayerSurface(player)
            ReelOverlay(reel, reel.uid == profile.uid, profile, nav, showHeader, onBack, onMore)
        }
    }

    /**
     * What lies over the video: the author, caption and a sponsor's ad, the heart, follow, comment,
     * share and shower controls, and More, which opens my own reel's options sheet (its delete
     * runs onMore too) and does onMore on anyone else's. With showHeader a back arrow runs onBack.
     */
    @JvmStatic
    @Composable
    fun ReelOverlay(
        reel: Reel, isOwner: Boolean, profile: UserProfile, nav: NavController, showHeader: Boolean,
        onBack: () -> Unit, onMore: () -> Unit,
    ) {
        val onAuthorTap = LocalAuthorTap.current
        Box(Modifier.fillMaxSize()) {
            if (showHeader) IconButton(onBack, Modifier.align(Alignment.TopStart).padding(8.dp)) {
                (ReelLambdas.backIconLambda as @Composable () -> Unit)()
            }
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(reel.authorName, color = Color.White, fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { onAuthorTap(reel.uid) })
                Text("@" + reel.authorUsername, color = Color.White)
                Text(reel.caption, color = Color.White)
                reel.sponsor?.let { SponsorAd(it, reel) }
            }
            Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // the heart, follow and comment controls beside the counts
                val scope = rememberCoroutineScope()
                val liked = remember(reel.id) { mutableStateOf(false) }
                LaunchedEffect(reel.id) { Repo.likedFlow(reel.id).collect { liked.value = it } }
                val following by remember(reel.uid) { Repo.isFollowingFlow(reel.uid) }.collectAsState(false)
                val showComments = remember(reel.id) { mutableStateOf(false) }
                if (!isOwner && !following) {
                    TextButton({ DeferredAction(5, scope, reel)() }) { Text("Follow", color = Color.White) }
                }
                IconButton(onClick = WalletClickAction(liked, scope, reel, 5)) {
                    Icon(if (liked.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Like", tint = Color.White)
                }
                Text("❤️ " + formatCount(reel.likes), color = Color.White)
                Text("💬 " + formatCount(reel.comments), color = Color.White, modifier = Modifier.clickable { showComments.value = true })
                if (showComments.value) {
                    commentsSheet(reel, profile, nav as NavHostController, { showComments.value = false }, currentComposer, 0)
                }
                val sharing = remember(reel.id) { mutableStateOf(false) }
                Text("↗️ " + formatCount(reel.shares), color = Color.White, modifier = Modifier.clickable { sharing.value = true })
                if (sharing.value) ReelActionsSheet(reel, profile, nav) { sharing.value = false }
                ReelShowerButton(reel, profile, nav)
                val options = remember(reel.id) { mutableStateOf(false) }
                IconButton(onClick = if (isOwner) { { options.value = true } } else onMore) {
                    Icon(Icons.Filled.MoreVert, "More", tint = Color.White)
                }
                if (options.value) {
                    val sheet = remember(reel, profile) { ReelPromoContent(reel, profile, { options.value = false }, onMore, 0) }
                    (sheet as @Composable () -> Unit)()
                }
            }
        }
    }

    /** A sponsor's ad on its reel; a tap counts a click and opens the sponsor's link (WalletClickAction 7). */
    @Composable
    private fun SponsorAd(ad: Sponsor, reel: Reel) {
        val context = LocalContext.current
        val open = remember(ad, reel) { WalletClickAction(ad, reel, context, 7) }
        Column(Modifier.padding(top = 8.dp).clip(RoundedCornerShape(10.dp)).background(Color.Black.copy(alpha = 0.6f))
            .clickable(onClick = open).padding(10.dp)) {
            Text("Sponsored · " + ad.brandName, color = Gold, fontWeight = FontWeight.Bold)
            Text(ad.text, color = Color.White)
        }
    }

    /** The feed as the route routers show it: a reel opens over the app, an author's tap opens their profile. */
    @JvmStatic
    @Composable
    fun ProfileReelsTab(nav: NavController, profile: UserProfile) {
        val activity = LocalContext.current as com.valnolia.app.MainActivity
        app.nav.FeedScreen(profile.uid, { _, id -> activity.openFeed(id) }, { uid -> nav.navigateToUser(uid, profile) })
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
                    onTap = remember { ControlsStateAction(showControls, 0) }, onMore = { back?.onBackPressed() },
                    showHeader = true, onBack = { back?.onBackPressed() })
            } else if (notFound.value) {
                Text("Reel not found", color = Color.White)
            }
        }
    }
}
