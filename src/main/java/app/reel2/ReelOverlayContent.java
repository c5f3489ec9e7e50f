/*
 * Replays a call to ReelComponents.ReelOverlay each time it is invoked with a composer. The call
 * gets the reel, the owner and header flags, the profile, the navigator, and the back and more
 * callbacks captured at construction.
 */
package app.reel2;

import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReelOverlayContent implements Function2<Object, Object, Unit> {
    public final Reel reel;
    public final boolean isOwner;
    public final UserProfile profile;
    public final NavHostController navigator;
    public final boolean showHeader;
    public final Function0 onBack;
    public final Function0 onMore;
    public final int changed;

    public ReelOverlayContent(Reel reel, boolean isOwner, UserProfile profile, NavHostController navigator, boolean showHeader, Function0 onBack, Function0 onMore, int changed) {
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
    public final Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is ignored. The bits come from the stored changed value with
        // bit 0 forced on, e.g. 0 becomes 1.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        
        UserProfile profileVal = this.profile;
        Function0 backVal = this.onBack;
        Function0 moreVal = this.onMore;
        
        ReelComponents.ReelOverlay(this.reel, this.isOwner, profileVal, this.navigator, this.showHeader, backVal, moreVal, composer, bits);
        return Unit.INSTANCE;
    }
}
