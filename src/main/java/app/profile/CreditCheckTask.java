/*
 * Checks a requested daily credit amount and then starts an update. It parses the text held in
 * creditsText, falling back to 100 if parsing gives null. When the ad-space toggle is on and the
 * amount is below 10, it shows a toast and stops there. Otherwise it sets the saving state to
 * true and hands a SaveProfileAction, built with all the captured state, to Coroutines.launch together with the
 * scope.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Coroutines;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavHostController;

import app.profile.ui.EditProfileKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.valnolia.app.data.UserProfile;
import kotlin.text.StringsKt;

public final class CreditCheckTask implements Function0<Unit> {
    public final CoroutineScope scope;
    public final MutableState creditsText;
    public final MutableState adSpaceEnabled;
    public final Context context;
    public final MutableState savingState;
    public final UserProfile profile;
    public final SnapshotStateList sponsorLinks;
    public final NavHostController navController;
    public final MutableState bioState;
    public final MutableState categoryState;
    public final MutableState adDialogOpen;

    public CreditCheckTask(CoroutineScope coroutineScope, MutableState creditsText, MutableState adSpaceEnabled, Context context, MutableState savingState, UserProfile userProfile, SnapshotStateList sponsorLinks, NavHostController navController, MutableState bioState, MutableState categoryState, MutableState adDialogOpen) {
        this.scope = coroutineScope;
        this.creditsText = creditsText;
        this.adSpaceEnabled = adSpaceEnabled;
        this.context = context;
        this.savingState = savingState;
        this.profile = userProfile;
        this.sponsorLinks = sponsorLinks;
        this.navController = navController;
        this.bioState = bioState;
        this.categoryState = categoryState;
        this.adDialogOpen = adDialogOpen;
    }

    @Override
    public final Unit invoke() {
        String value = (String) this.creditsText.getValue();
        Long parsed = StringsKt.toLongOrNull(value);
        // A value that does not parse, such as "abc", becomes 100 credits. A value of "5" stays 5.
        long credits = parsed != null ? parsed.longValue() : 100L;
        boolean adSpaceOn = EditProfileKt.readToggle(this.adSpaceEnabled);
        // The minimum is enforced only while ad space is on. With the toggle off, 0 or a negative
        // amount reaches the job unchanged.
        if (adSpaceOn && credits < 10L) {
            EditProfileKt.showToast(this.context, "Minimum 10 credits/day");
        } else {
            // The saving state is set before the job is created, so it is already true by the
            // time the job receives it.
            this.savingState.setValue(Boolean.TRUE);
            Coroutines.launch(this.scope, null, null, new SaveProfileAction(this.profile, credits, this.sponsorLinks, this.navController, this.bioState, this.categoryState, this.adSpaceEnabled, this.context, this.adDialogOpen, this.savingState, null), 3);
        }
        // Both branches return the same Unit value, so a caller cannot tell whether the
        // request was rejected.
        return Unit.INSTANCE;
    }
}
