/*
 * Reacts to lifecycle events by calling Y on the player: one event may pass true and another
 * always passes false.
 */
package app.reel2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements androidx.lifecycle.u_2 {
    public final ExoPlayer player;
    public final boolean wasPlaying;
    public final boolean resumeOnForeground;

    public PlayerLifecycleObserver(ExoPlayer player, boolean wasPlaying, boolean resumeOnForeground) {
        this.player = player;
        this.wasPlaying = wasPlaying;
        this.resumeOnForeground = resumeOnForeground;
    }

    @Override
    public final void l(androidx.lifecycle.w_2 lifecycleOwner, androidx.lifecycle.n_2 event) {
        // Ordinal 2 calls Y(true) only if wasPlaying is true and resumeOnForeground is false.
        // Ordinal 3 calls Y(false) in every case, and all other events do nothing. Both flags are
        // fixed at construction, so changing them needs a new observer.
        switch (event.ordinal()) {
            case 2:
                if (this.wasPlaying && !this.resumeOnForeground) {
                    ((M1.C_2) (C1.g_2) this.player).Y(true);
                }
                break;
            case 3:
                ((M1.C_2) (C1.g_2) this.player).Y(false);
                break;
            default:
                break;
        }
    }
}
