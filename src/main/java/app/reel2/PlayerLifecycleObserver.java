/*
 * Reacts to lifecycle events by setting the player's playWhenReady: one event may pass true and
 * another always passes false.
 */
package app.reel2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final ExoPlayer player;
    public final boolean playWhenReady;
    public final boolean resumeOnStart;

    public PlayerLifecycleObserver(ExoPlayer player, boolean playWhenReady, boolean resumeOnStart) {
        this.player = player;
        this.playWhenReady = playWhenReady;
        this.resumeOnStart = resumeOnStart;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Ordinal 2 (ON_RESUME) sets true only if playWhenReady is true and resumeOnStart is false.
        // Ordinal 3 (ON_PAUSE) sets false in every case, and all other events do nothing. Both flags are
        // fixed at construction, so changing them needs a new observer.
        switch (event.ordinal()) {
            case 2:
                if (this.playWhenReady && !this.resumeOnStart) {
                    this.player.setPlayWhenReady(true);
                }
                break;
            case 3:
                this.player.setPlayWhenReady(false);
                break;
            default:
                break;
        }
    }
}
