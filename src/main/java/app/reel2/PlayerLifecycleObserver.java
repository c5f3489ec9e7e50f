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
    public final boolean wasPlaying;
    public final boolean resumeOnForeground;

    public PlayerLifecycleObserver(ExoPlayer player, boolean wasPlaying, boolean resumeOnForeground) {
        this.player = player;
        this.wasPlaying = wasPlaying;
        this.resumeOnForeground = resumeOnForeground;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Ordinal 2 (ON_RESUME) sets true only if wasPlaying is true and resumeOnForeground is false.
        // Ordinal 3 (ON_PAUSE) sets false in every case, and all other events do nothing. Both flags are
        // fixed at construction, so changing them needs a new observer.
        switch (event.ordinal()) {
            case 2:
                if (this.wasPlaying && !this.resumeOnForeground) {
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
