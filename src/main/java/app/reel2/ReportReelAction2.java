/*
 * Opens a profile through NavBarKt.openProfile, passing the reel's uid and the profile captured at
 * construction.
 */
package app.reel2;

import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;
import app.nav.NavBarKt;

public final class ReportReelAction2 implements z5.a_2 {
    public final int kind;
    public final M2.F_2 navigator;
    public final Reel reel;
    public final UserProfile profile;

    public ReportReelAction2(M2.F_2 navigator, Reel reel, UserProfile profile, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.reel = reel;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same path, and the uid is read from the reel only when invoke runs.
        switch (this.kind) {
            case 0:
                String uid = this.reel.getUid();
                NavBarKt.openProfile(this.navigator, uid, this.profile);
                return m5.p_2.a;
            default:
                String uid2 = this.reel.getUid();
                NavBarKt.openProfile(this.navigator, uid2, this.profile);
                return m5.p_2.a;
        }
    }
}
