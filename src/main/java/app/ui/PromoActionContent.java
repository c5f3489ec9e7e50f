/*
 * Defers a call to one of four screen functions until invoke runs, keeping that call's arguments
 * in two untyped payload fields. The variant picks the function and fixes how each payload is
 * cast, so the creating code must store matching types; a mismatch fails with ClassCastException
 * only once invoke runs.
 */
package app.ui;

import app.invite.InviteScreens;
import app.nav.NavBarKt;
import app.profile.ui.EditProfileKt;
import app.util.UiHelpers;
import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;
import java.util.List;

public final class PromoActionContent implements z5.e_2 {
    public final int variant;
    public final Object payload;
    public final Object payloadExtra;

    /**
     * Argument order is payload, changed, variant, payloadExtra: the second int is the variant,
     * not the first.
     */
    public PromoActionContent(Object payload, int i, int i2, Object payloadExtra) {
        this.variant = i2;
        this.payload = payload;
        this.payloadExtra = payloadExtra;
        this.changed = i;
    }

    public final int changed;

    /**
     * Always variant 3, which reaches the default branch; the String goes to payloadExtra and the
     * lambda to payload, matching the casts there.
     */
    public PromoActionContent(String str, V.b_2 composableLambda, int i) {
        this.variant = 3;
        this.payloadExtra = str;
        this.payload = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        N.p_2 composer = (N.p_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Every branch passes the stored changed value with its low bit set, run through
                // N.d_2.Z, as the last argument; changed = 4 gives Z(5).
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                UiHelpers.showSponsorshipScreen((M2.F_2) this.payload, (String) this.payloadExtra, composer, updateChangedFlags);
                break;
            case 1:
                num.intValue();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                NavBarKt.showMainScreen((MainActivity) this.payload, (UserProfile) this.payloadExtra, composer, updateChangedFlags);
                break;
            case 2:
                num.intValue();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                InviteScreens.ReferralDialog((List) this.payload, (z5.a_2) this.payloadExtra, composer, updateChangedFlags);
                break;
            default:
                num.getClass();
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                EditProfileKt.SettingsSection((String) this.payloadExtra, (V.b_2) this.payload, composer, updateChangedFlags);
                break;
        }
        return m5.p_2.a;
    }
}
