/*
 * Runs one of two jobs depending on kind. In both cases it first sets the shared busy state to
 * true and then hands the job, with the context and the same flag state, to Coroutines.launch with the scope.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Coroutines;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.profile.ui.EditProfileKt;

public final class ToggleTask implements Function0<Unit> {
    private static final int DELETE_ACCOUNT = 0;

    public final int kind;
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final Context context;

    public ToggleTask(CoroutineScope coroutineScope, MutableState busyState, Context context, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.busyState = busyState;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // Any nonzero kind takes the badge-purchase path. Only 0 leads to account deletion.
        if (this.kind != DELETE_ACCOUNT) {
            // This path writes the flag through EditProfileKt.writeSwitch, while the delete path
            // below calls setValue directly.
            EditProfileKt.writeSwitch(this.busyState, true);
            Coroutines.launch(this.scope, null, null, new BuyBadgeJob(this.context, this.busyState, null), 3);
            return Unit.INSTANCE;
        }
        this.busyState.setValue(Boolean.TRUE);
        Coroutines.launch(this.scope, null, null, new DeleteAccountAction(this.context, this.busyState, null), 3);
        return Unit.INSTANCE;
    }
}
