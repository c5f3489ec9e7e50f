/*
 * Defers a call to one of five single-argument render functions, keeping the argument untyped in
 * payload and choosing both the function and the cast by variant. Every call also gets the
 * composer and updateChangedFlags applied to changed with its low bit set. Negative variants and any above 3
 * take the default branch and need a String payload.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.MessagingUi;
import app.reel.ReelSurface;
import app.theme.WalletColors;
import app.util.UiHelpers;
import app.wallet.WalletScreens;
import com.valnolia.app.data.Withdrawal;
import java.util.List;

public final class PromoListContent implements Function2 {
    public final int variant;
    public final Object payload;

    /**
     * The first int is changed and the second is the variant, so swapping them picks a different
     * branch.
     */
    public PromoListContent(Object payload, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // intValue and getClass discard their results; either throws NullPointerException
                // when the second argument is null, and the Integer cast throws ClassCastException
                // for any other type.
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.statsChart((List) this.payload, composer, updateChangedFlags);
                break;
            case 1:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WalletColors.Header((ComposableLambda) this.payload, composer, updateChangedFlags);
                break;
            case 2:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WalletScreens.withdrawalItem((Withdrawal) this.payload, composer, updateChangedFlags);
                break;
            case 3:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReelSurface.Background((Modifier) this.payload, composer, updateChangedFlags);
                break;
            default:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MessagingUi.NoticeText((String) this.payload, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
