/*
 * The restart block of the wallet screen (kind WALLET_SCREEN) or of the edit-profile screen (any
 * other kind, EDIT_PROFILE_SCREEN): recomposes that screen with the nav, profile and activity
 * captured at construction and the composer it is given, and returns Unit.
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
    public static final int WALLET_SCREEN = 0;
    public static final int EDIT_PROFILE_SCREEN = 1;

    public final int kind;
    public final NavHostController nav;
    public final UserProfile profile;
    public final MainActivity activity;
    /**
     * Bit 0 is always set before this value goes to updateChangedFlags, so a stored 6 is passed as 7.
     */
    public final int changedFlags;

    public ScreenRestart(NavHostController nav, UserProfile profile, MainActivity activity, int changedFlags, int kind) {
        this.kind = kind;
        this.nav = nav;
        this.profile = profile;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Kind WALLET_SCREEN picks the wallet screen, every other kind opens the edit-profile
        // screen, and the second argument is never read.
        switch (this.kind) {
            case WALLET_SCREEN:
                WalletScreens.walletScreen(this.nav, this.profile, this.activity, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                EditProfile.EditProfileScreen(this.nav, this.profile, this.activity, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
