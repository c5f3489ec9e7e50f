/*
 * The reel options sheet's Save and Delete: starts one of two background jobs for a reel,
 * SaveReelEdits or DeleteReelCoroutine, after first raising a loading flag. The two constructors
 * differ in parameter order and in what the two last slots hold. The first (Save) stores the cover
 * and caption holders and sets kind 0; the second (Delete) the confirm dialog's flag and the
 * onDeleted callback and sets kind 1. invoke picks the job from kind and launches it on the
 * captured scope through Coroutines.launch.
 */
package app.reel2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.valnolia.app.data.Reel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Coroutines;

public final class ReelOptionAction implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final Reel reel;
    public final Context context;
    public final Function0 onDone;
    /**
     * Typed Object because it holds a MutableState for kind 0 and a Function0 for kind 1. invoke casts it
     * to match, so the kind must agree with the constructor that stored it.
     */
    public final Object captionOrOnDeleted;
    public final MutableState coverOrConfirm;

    public ReelOptionAction(CoroutineScope scope, MutableState loading, Reel reel, Context context, Function0 onDone, MutableState cover, MutableState caption) {
        this.kind = 0;
        this.scope = scope;
        this.loading = loading;
        this.reel = reel;
        this.context = context;
        this.onDone = onDone;
        this.coverOrConfirm = cover;
        this.captionOrOnDeleted = caption;
    }

    public ReelOptionAction(MutableState loading, MutableState confirm, CoroutineScope scope, Context context, Reel reel, Function0 onDone, Function0 onDeleted) {
        this.kind = 1;
        this.scope = scope;
        this.loading = loading;
        this.reel = reel;
        this.context = context;
        this.onDone = onDone;
        this.captionOrOnDeleted = onDeleted;
        this.coverOrConfirm = confirm;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The loading flag is set to true synchronously before the launch, so it is
                // already raised when invoke returns. The same holder is then passed to the job.
                this.loading.setValue(Boolean.TRUE);
                // The job receives, in order: reel, context, onDone, the cover and caption
                // holders and loading.
                SaveReelEdits coroutine = new SaveReelEdits(this.reel, this.context, this.onDone, this.coverOrConfirm, (MutableState) this.captionOrOnDeleted, this.loading, null);
                Coroutines.launch(this.scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            default:
                this.loading.setValue(Boolean.TRUE);
                // The delete job gets both callbacks and both state holders.
                DeleteReelCoroutine deleteCoroutine = new DeleteReelCoroutine(this.reel, this.context, this.onDone, (Function0) this.captionOrOnDeleted, this.coverOrConfirm, this.loading, null);
                Coroutines.launch(this.scope, null, null, deleteCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
