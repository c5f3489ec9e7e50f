/*
 * Holds four arguments for one of three render calls and makes that call when invoke runs, adding
 * the composer and updateChangedFlags of changed with its low bit set. The field names fit only variant 2;
 * variants 0 and 1 reuse the same four slots for other types, so go by the casts in each branch.
 */
package app.ui;

import app.profile.ui.EditProfile;
import app.util.UiHelpers;
import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReelPromoContent implements Function2<Object, Object, Unit> {
    public final int variant;
    public final Object onAccept;
    public final Object onDismiss;
    public final Object reel;
    public final Object userProfile;

    public ReelPromoContent(Reel reel, UserProfile userProfile, Function0 onAccept, Function0 onDismiss, int changed) {
        this.variant = 2;
        this.reel = reel;
        this.userProfile = userProfile;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Stores its four objects in the order userProfile, reel, onDismiss, onAccept, which differs
     * from both the field order and the typed constructor's order.
     */
    public ReelPromoContent(Object userProfile, Object reel, Object onDismiss, Object onAccept, int changed, int variant) {
        this.variant = variant;
        this.userProfile = userProfile;
        this.reel = reel;
        this.onDismiss = onDismiss;
        this.onAccept = onAccept;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 casts both the userProfile and reel slots to UserProfile and the
                // onDismiss slot to a NavHostController.
                SponsorScreensKt.SponsorDialog((UserProfile) this.userProfile, (UserProfile) this.reel, (NavHostController) this.onDismiss, (Function0) this.onAccept, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.statCard((String) this.userProfile, (String) this.reel, (String) this.onDismiss, (Modifier) this.onAccept, composer2, updateChangedFlags);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order here is reel, userProfile, onAccept, onDismiss, so the typed
                // constructor's Reel is passed first.
                EditProfile.ReelOptionsSheet((Reel) this.reel, (UserProfile) this.userProfile, (Function0) this.onAccept, (Function0) this.onDismiss, composer3, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
