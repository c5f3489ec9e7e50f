/*
 * Defers a call to one of four screen functions until invoke runs, keeping that call's arguments
 * in two untyped payload fields. The variant picks the function and fixes how each payload is
 * cast, so the creating code must store matching types; a mismatch fails with ClassCastException
 * only once invoke runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.invite.InviteScreens;
import app.nav.MainScreenKt;
import app.profile.ui.EditProfile;
import app.util.UiHelpers;
import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;
import java.util.List;

public final class PromoActionContent implements Function2 {
    public final int variant;
    public final Object payload;
    public final Object payloadExtra;

    /**
     * Argument order is payload, changed, variant, payloadExtra: the second int is the variant,
     * not the first.
     */
    public PromoActionContent(Object payload, int changed, int variant, Object payloadExtra) {
        this.variant = variant;
        this.payload = payload;
        this.payloadExtra = payloadExtra;
        this.changed = changed;
    }

    public final int changed;

    /**
     * Always variant 3, which reaches the default branch; the String goes to payloadExtra and the
     * lambda to payload, matching the casts there.
     */
    public PromoActionContent(String payloadExtra, ComposableLambda payload, int changed) {
        this.variant = 3;
        this.payloadExtra = payloadExtra;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Every branch passes the stored changed value with its low bit set, run through
                // updateChangedFlags, as the last argument; changed = 4 gives Z(5).
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.campaignStatsScreen((NavHostController) this.payload, (String) this.payloadExtra, composer, updateChangedFlags);
                break;
            case 1:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenKt.showMainScreen((MainActivity) this.payload, (UserProfile) this.payloadExtra, composer, updateChangedFlags);
                break;
            case 2:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InviteScreens.ReferralDialog((List) this.payload, (Function0) this.payloadExtra, composer, updateChangedFlags);
                break;
            default:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EditProfile.SettingsSection((String) this.payloadExtra, (ComposableLambda) this.payload, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
