/*
 * Holds four arguments for one of three render calls and makes that call when invoke runs, adding
 * the composer and N.d_2.Z of changed with its low bit set. The field names fit only variant 2;
 * variants 0 and 1 reuse the same four slots for other types, so go by the casts in each branch.
 */
package app.ui;

import app.profile.ui.EditProfileKt;
import app.util.UiHelpers;
import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;

public final class ReelPromoContent implements z5.e_2 {
    public final int variant;
    public final Object onAccept;
    public final Object onDismiss;
    public final Object reel;
    public final Object userProfile;

    public ReelPromoContent(Reel reel, UserProfile userProfile, z5.a_2 onAccept, z5.a_2 onDismiss, int changed) {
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
    public ReelPromoContent(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.userProfile = obj;
        this.reel = obj2;
        this.onDismiss = obj3;
        this.onAccept = obj4;
        this.changed = i;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.variant) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                // Variant 0 casts both the userProfile and reel slots to UserProfile and the
                // onDismiss slot to M2.F_2.
                SponsorScreens.SponsorDialog((UserProfile) this.userProfile, (UserProfile) this.reel, (M2.F_2) this.onDismiss, (z5.a_2) this.onAccept, composer, updateChangedFlags);
                break;
            case 1:
                N.p_2 composer2 = (N.p_2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                UiHelpers.showThreeLineLabel((String) this.userProfile, (String) this.reel, (String) this.onDismiss, (Z.q_2) this.onAccept, composer2, updateChangedFlags);
                break;
            default:
                N.p_2 composer3 = (N.p_2) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                // Argument order here is reel, userProfile, onAccept, onDismiss, so the typed
                // constructor's Reel is passed first.
                EditProfileKt.ReelMenuSheet((Reel) this.reel, (UserProfile) this.userProfile, (z5.a_2) this.onAccept, (z5.a_2) this.onDismiss, composer3, updateChangedFlags);
                break;
        }
        return m5.p_2.a;
    }
}
