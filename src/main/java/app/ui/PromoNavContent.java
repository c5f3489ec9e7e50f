/*
 * Renders one of six full screens, each taking the stored navigator and profile plus the composer
 * and a flags int derived from changed. The variant picks the screen: 0 creators, 1 profile, 2
 * reel upload, 3 messages list, 4 profile reels tab, and anything else the invite screen.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.MessagingUi;
import app.invite.InviteScreens;
import app.reel2.ReelComponents;
import app.screens.ScreenParts;
import app.util.UiHelpers;
import com.valnolia.app.data.UserProfile;

public final class PromoNavContent implements Function2<Object, Object, Object> {
    public final int variant;
    public final NavHostController navigator;
    public final UserProfile profile;

    /**
     * Argument order is navigator, profile, changed, variant.
     */
    public PromoNavContent(NavHostController navigator, UserProfile profile, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.profile = profile;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Each branch sets the low bit of changed before updateChangedFlags, so changed = 0
                // gives updateChangedFlags(1).
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SponsorScreensKt.CreatorsScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenParts.ProfileScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.showReelUploadScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 3:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MessagingUi.MessagesListScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            case 4:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReelComponents.ProfileReelsTab(this.navigator, this.profile, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InviteScreens.InviteScreen(this.navigator, this.profile, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
