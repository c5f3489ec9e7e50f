/*
 * Starts one of two background jobs for a reel, SaveReelEdits or DeleteReelCoroutine, after first
 * raising a loading flag. The two constructors differ in parameter order and in what onFinish
 * holds. The first stores a state holder and sets kind 0; the second stores a callback and sets
 * kind 1. invoke picks the job from kind and launches it on the captured scope through I5.I.A.
 */
package app.reel2;

import android.content.Context;

import com.valnolia.app.data.Reel;

public final class StartLoadingAction implements z5.a_2 {
    public final int kind;
    public final N5.c_2 scope;
    public final N.a0_2 loading;
    public final Reel reel;
    public final Context context;
    public final z5.a_2 onDone;
    /**
     * Typed Object because it holds an N.a0_2 for kind 0 and a z5.a_2 for kind 1. invoke casts it
     * to match, so the kind must agree with the constructor that stored it.
     */
    public final Object onFinish;
    public final N.a0_2 errorState;

    public StartLoadingAction(N5.c_2 scope, N.a0_2 loading, Reel reel, Context context, z5.a_2 onDone, N.a0_2 errorState, N.a0_2 onFinish) {
        this.kind = 0;
        this.scope = scope;
        this.loading = loading;
        this.reel = reel;
        this.context = context;
        this.onDone = onDone;
        this.errorState = errorState;
        this.onFinish = onFinish;
    }

    public StartLoadingAction(N.a0_2 loading, N.a0_2 errorState, N5.c_2 scope, Context context, Reel reel, z5.a_2 onDone, z5.a_2 onFinish) {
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
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The loading flag is set to true synchronously before the launch, so it is
                // already raised when invoke returns. The same holder is then passed to the job.
                Boolean value = Boolean.TRUE;
                N.a0_2 loadingState = this.loading;
                loadingState.setValue(value);
                Reel reelValue = this.reel;
                N.a0_2 errorStateValue = this.errorState;
                N.a0_2 onFinishState = (N.a0_2) this.onFinish;
                Context contextValue = this.context;
                z5.a_2 loadingCallback = this.onDone;
                // The job receives, in order: reel, context, onDone, errorState, the onFinish
                // holder and loading.
                SaveReelEdits coroutine = new SaveReelEdits(reelValue, contextValue, loadingCallback, errorStateValue, onFinishState, loadingState, null);
                I5.I.A(this.scope, null, null, coroutine, 3);
                return m5.p_2.a;
            default:
                Boolean valueTrue = Boolean.TRUE;
                N.a0_2 loadingStateValue = this.loading;
                loadingStateValue.setValue(valueTrue);
                Reel reelValue2 = this.reel;
                N.a0_2 errorStateValue2 = this.errorState;
                Context contextValue2 = this.context;
                z5.a_2 onDoneCallback = this.onDone;
                z5.a_2 onFinishCallback = (z5.a_2) this.onFinish;
                // The delete job gets both callbacks and both state holders.
                DeleteReelCoroutine deleteCoroutine = new DeleteReelCoroutine(reelValue2, contextValue2, onDoneCallback, onFinishCallback, errorStateValue2, loadingStateValue, null);
                I5.I.A(this.scope, null, null, deleteCoroutine, 3);
                return m5.p_2.a;
        }
    }
}
