/*
 * Replays a call to ReelComponents.ReelOverlay each time it is invoked with a composer. The call
 * gets the reel, the owner and header flags, the profile, the navigator, and the back and more
 * callbacks captured at construction.
 */
package app.reel2;

import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;

public final class ReelOverlayContent implements z5.e_2 {
    public final Reel reel;
    public final boolean isOwner;
    public final UserProfile profile;
    public final M2.F_2 navigator;
    public final boolean showHeader;
    public final z5.a_2 onBack;
    public final z5.a_2 onMore;
    public final int changed;

    public ReelOverlayContent(Reel reel, boolean isOwner, UserProfile profile, M2.F_2 navigator, boolean showHeader, z5.a_2 onBack, z5.a_2 onMore, int changed) {
        this.reel = reel;
        this.isOwner = isOwner;
        this.profile = profile;
        this.navigator = navigator;
        this.showHeader = showHeader;
        this.onBack = onBack;
        this.onMore = onMore;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        // The second invoke argument is ignored. The bits come from the stored changed value with
        // bit 0 forced on, e.g. 0 becomes 1.
        int bits = N.d_2.Z(this.changed | 1);
        
        UserProfile profileVal = this.profile;
        z5.a_2 backVal = this.onBack;
        z5.a_2 moreVal = this.onMore;
        
        ReelComponents.ReelOverlay(this.reel, this.isOwner, profileVal, this.navigator, this.showHeader, backVal, moreVal, composer, bits);
        return m5.p_2.a;
    }
}
