/*
 * Renders one of six full screens, each taking the stored navigator and profile plus the composer
 * and a flags int derived from changed. The variant picks the screen: 0 creators, 1 profile, 2
 * reel upload, 3 messages list, 4 profile reels tab, and anything else the invite screen.
 */
package app.ui;

import app.chat.MessagingUi;
import app.invite.InviteScreens;
import app.reel2.ReelComponents;
import app.screens.FrameExtractor;
import app.util.UiHelpers;
import com.valnolia.app.data.UserProfile;

public final class PromoNavContent implements z5.e_2 {
    public final int variant;
    public final M2.F_2 navigator;
    public final UserProfile profile;

    /**
     * Argument order is navigator, profile, changed, variant.
     */
    public PromoNavContent(M2.F_2 navController, UserProfile userProfile, int i, int i2) {
        this.variant = i2;
        this.navigator = navController;
        this.profile = userProfile;
        this.changed = i;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Each branch sets the low bit of changed before N.d_2.Z, so changed = 0 gives
                // Z(1).
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                SponsorScreens.CreatorsScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                FrameExtractor.ProfileScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 2:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                UiHelpers.showReelUploadScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 3:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                MessagingUi.MessagesListScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 4:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                ReelComponents.ProfileReelsTab(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                InviteScreens.InviteScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
        }
        return m5.p_2.a;
    }
}
