/*
 * Checks a requested daily credit amount and then starts an update. It parses the text held in
 * creditsText, falling back to 100 if parsing gives null. When the limit toggle is on and the
 * amount is below 10, it shows a toast and stops there. Otherwise it sets the loading state to
 * true and hands a SaveProfileAction, built with all the captured state, to I.A together with the
 * scope.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import I5.I;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavHostController;

import app.profile.ui.EditProfileKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.valnolia.app.data.UserProfile;

public final class CreditCheckTask implements Function0<Unit> {
    public final CoroutineScope scope;
    public final MutableState creditsText;
    public final MutableState limitFlag;
    public final Context context;
    public final MutableState loadingState;
    public final UserProfile profile;
    public final SnapshotStateList pendingItems;
    public final NavHostController apiClient;
    public final MutableState balanceState;
    public final MutableState resultState;
    public final MutableState countState;

    public CreditCheckTask(CoroutineScope coroutineScope, MutableState state, MutableState state2, Context context, MutableState state3, UserProfile userProfile, SnapshotStateList vector, NavHostController client, MutableState state4, MutableState state5, MutableState state6) {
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
    public final Unit invoke() {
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
            I.A(this.scope, null, null, new SaveProfileAction(this.profile, credits, this.pendingItems, this.apiClient, this.balanceState, this.resultState, this.limitFlag, this.context, this.countState, this.loadingState, null), 3);
        }
        // Both branches return the same Unit value, so a caller cannot tell whether the
        // request was rejected.
        return Unit.INSTANCE;
    }
}
