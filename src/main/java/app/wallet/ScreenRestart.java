/*
 * Draws either the wallet screen or the edit-profile screen for the scope, profile and activity
 * captured at construction, passing through the object given as the first argument and returning
 * Unit.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.profile.ui.EditProfile;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRestart implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final NavHostController scope;
    public final UserProfile profile;
    public final MainActivity activity;
    /**
     * Bit 0 is always set before this value goes to updateChangedFlags, so a stored 6 is passed as 7.
     */
    public final int changedFlags;

    public ScreenRestart(NavHostController scope, UserProfile profile, MainActivity activity, int changedFlags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.profile = profile;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        // Kind 0 picks the wallet screen, every other kind opens the edit-profile screen, and the
        // second argument is never read.
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WalletScreens.walletScreen(this.scope, this.profile, this.activity, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EditProfile.EditProfileScreen(this.scope, this.profile, this.activity, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
