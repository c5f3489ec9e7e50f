/*
 * Draws either the wallet screen or the edit-profile screen for the scope, profile and activity
 * captured at construction, passing through the object given as the first argument and returning
 * m5.p_2.a.
 */
package app.wallet;

import M2.F_2;

import app.profile.ui.EditProfileKt;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;

public final class PaymentSheetAction implements z5.e_2 {
    public final int kind;
    public final F_2 scope;
    public final UserProfile profile;
    public final MainActivity activity;
    /**
     * Bit 0 is always set before this value goes to N.d_2.Z, so a stored 6 is passed as 7.
     */
    public final int changedFlags;

    public PaymentSheetAction(F_2 scope, UserProfile profile, MainActivity activity, int changedFlags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.profile = profile;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        // Kind 0 picks the wallet screen, every other kind opens the edit-profile screen, and the
        // second argument is never read.
        switch (this.kind) {
            case 0:
                int updateChangedFlags = N.d_2.Z(this.changedFlags | 1);
                WalletScreens.walletScreen(this.scope, this.profile, this.activity, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = N.d_2.Z(this.changedFlags | 1);
                EditProfileKt.EditProfileScreen(this.scope, this.profile, this.activity, composer, updateChangedFlags2);
                break;
        }
        return m5.p_2.a;
    }
}
