/*
 * Checks a requested daily credit amount and then starts an update. It parses the text held in
 * creditsText, falling back to 100 if parsing gives null. When the limit toggle is on and the
 * amount is below 10, it shows a toast and stops there. Otherwise it sets the loading state to
 * true and hands a CreditUpdateJob, built with all the captured state, to I.A together with the
 * scope.
 */
package app.profile;

import I5.F_2;
import I5.I;

import N.a0_2;

import app.profile.ui.EditProfileKt;

import android.content.Context;

import com.valnolia.app.data.UserProfile;

public final class CreditCheckTask implements z5.a_2 {
    public final F_2 scope;
    public final a0_2 creditsText;
    public final a0_2 limitFlag;
    public final Context context;
    public final a0_2 loadingState;
    public final UserProfile profile;
    public final X.s_2 pendingItems;
    public final M2.F_2 apiClient;
    public final a0_2 balanceState;
    public final a0_2 resultState;
    public final a0_2 countState;

    public CreditCheckTask(F_2 coroutineScope, a0_2 state, a0_2 state2, Context context, a0_2 state3, UserProfile userProfile, X.s_2 vector, M2.F_2 client, a0_2 state4, a0_2 state5, a0_2 state6) {
        this.scope = coroutineScope;
        this.creditsText = state;
        this.limitFlag = state2;
        this.context = context;
        this.loadingState = state3;
        this.profile = userProfile;
        this.pendingItems = vector;
        this.apiClient = client;
        this.balanceState = state4;
        this.resultState = state5;
        this.countState = state6;
    }

    @Override
    public final Object invoke() {
        String value = (String) this.creditsText.getValue();
        Long parsed = H5.n_2.h0(value);
        // A value that does not parse, such as "abc", becomes 100 credits. A value of "5" stays 5.
        long credits = parsed != null ? parsed.longValue() : 100L;
        boolean limitEnabled = EditProfileKt.readToggle(this.limitFlag);
        // The minimum is enforced only when the toggle is on. With the toggle off, 0 or a negative
        // amount reaches the job unchanged.
        if (limitEnabled && credits < 10L) {
            EditProfileKt.showToast(this.context, "Minimum 10 credits/day");
        } else {
            // The loading state is set before the job is created, so it is already true by the
            // time the job receives it.
            this.loadingState.setValue(Boolean.TRUE);
            I.A(this.scope, null, null, new CreditUpdateJob(this.profile, credits, this.pendingItems, this.apiClient, this.balanceState, this.resultState, this.limitFlag, this.context, this.countState, this.loadingState, null), 3);
        }
        // Both branches return the same m5.p_2.a value, so a caller cannot tell whether the
        // request was rejected.
        return m5.p_2.a;
    }
}
