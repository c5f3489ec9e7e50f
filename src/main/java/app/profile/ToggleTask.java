/*
 * Runs one of two jobs depending on kind. In both cases it first sets the shared flag state to
 * true and then hands the job, with the context and the same flag state, to I.A with the scope.
 */
package app.profile;

import I5.F_2;
import I5.I;

import N.a0_2;

import android.content.Context;

import app.profile.ui.EditProfileKt;

public final class ToggleTask implements z5.a_2 {
    public final int kind;
    public final F_2 scope;
    public final a0_2 flagState;
    public final Context context;

    public ToggleTask(F_2 coroutineScope, a0_2 state, Context context, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.flagState = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind takes the badge-purchase path. Only 0 leads to account deletion.
        if (this.kind != 0) {
            a0_2 flagState = this.flagState;
            // This path writes the flag through EditProfileKt.writeSwitch, while the delete path
            // below calls setValue directly.
            EditProfileKt.writeSwitch(flagState, true);
            I.A(this.scope, null, null, new BuyBadgeJob(this.context, flagState, null), 3);
            return m5.p_2.a;
        }
        Boolean truth = Boolean.TRUE;
        a0_2 flagState = this.flagState;
        flagState.setValue(truth);
        I.A(this.scope, null, null, new DeleteAccountAction(this.context, flagState, null), 3);
        return m5.p_2.a;
    }
}
