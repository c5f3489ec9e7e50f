/*
 * Starts one of two background jobs for a reel, SaveReelEdits or DeleteReelCoroutine, after first
 * raising a loading flag. The two constructors differ in parameter order and in what onFinish
 * holds. The first stores a state holder and sets kind 0; the second stores a callback and sets
 * kind 1. invoke picks the job from kind and launches it on the captured scope through Coroutines.launch.
 */
package app.reel2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.valnolia.app.data.Reel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Coroutines;

public final class StartLoadingAction implements Function0<Unit> {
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
    public final Object onFinish;
    public final MutableState errorState;

    public StartLoadingAction(CoroutineScope scope, MutableState loading, Reel reel, Context context, Function0 onDone, MutableState errorState, MutableState onFinish) {
        this.kind = 0;
        this.scope = scope;
        this.loading = loading;
        this.reel = reel;
        this.context = context;
        this.onDone = onDone;
        this.errorState = errorState;
        this.onFinish = onFinish;
    }

    public StartLoadingAction(MutableState loading, MutableState errorState, CoroutineScope scope, Context context, Reel reel, Function0 onDone, Function0 onFinish) {
        this.kind = 1;
        this.scope = scope;
        this.loading = loading;
        this.reel = reel;
        this.context = context;
        this.onDone = onDone;
        this.onFinish = onFinish;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The loading flag is set to true synchronously before the launch, so it is
                // already raised when invoke returns. The same holder is then passed to the job.
                Boolean value = Boolean.TRUE;
                MutableState loadingState = this.loading;
                loadingState.setValue(value);
                Reel reelValue = this.reel;
                MutableState errorStateValue = this.errorState;
                MutableState onFinishState = (MutableState) this.onFinish;
                Context contextValue = this.context;
                Function0 loadingCallback = this.onDone;
                // The job receives, in order: reel, context, onDone, errorState, the onFinish
                // holder and loading.
                SaveReelEdits coroutine = new SaveReelEdits(reelValue, contextValue, loadingCallback, errorStateValue, onFinishState, loadingState, null);
                Coroutines.launch(this.scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            default:
                Boolean valueTrue = Boolean.TRUE;
                MutableState loadingStateValue = this.loading;
                loadingStateValue.setValue(valueTrue);
                Reel reelValue2 = this.reel;
                MutableState errorStateValue2 = this.errorState;
                Context contextValue2 = this.context;
                Function0 onDoneCallback = this.onDone;
                Function0 onFinishCallback = (Function0) this.onFinish;
                // The delete job gets both callbacks and both state holders.
                DeleteReelCoroutine deleteCoroutine = new DeleteReelCoroutine(reelValue2, contextValue2, onDoneCallback, onFinishCallback, errorStateValue2, loadingStateValue, null);
                Coroutines.launch(this.scope, null, null, deleteCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
