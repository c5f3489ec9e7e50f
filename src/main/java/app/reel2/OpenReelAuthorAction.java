/*
 * Opens a profile through navigateToUser, passing the reel's uid and the profile captured at
 * construction.
 */
package app.reel2;

import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;
import app.nav.NavigateToUserKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenReelAuthorAction implements Function0<Unit> {
    public final int kind;
    public final NavHostController navigator;
    public final Reel reel;
    public final UserProfile profile;

    public OpenReelAuthorAction(NavHostController navigator, Reel reel, UserProfile profile, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.reel = reel;
        this.profile = profile;
    }

    @Override
    public final Unit invoke() {
        // Every kind takes the same path, and the uid is read from the reel only when invoke runs.
        switch (this.kind) {
            case 0:
                String uid = this.reel.getUid();
                NavigateToUserKt.navigateToUser(this.navigator, uid, this.profile);
                return Unit.INSTANCE;
            default:
                String uid2 = this.reel.getUid();
                NavigateToUserKt.navigateToUser(this.navigator, uid2, this.profile);
                return Unit.INSTANCE;
        }
    }
}
