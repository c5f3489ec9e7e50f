/*
 * Replays one of two composable calls for a reel sheet, chosen by kind. Each call gets the reel,
 * profile, navigator and dismiss callback captured at construction.
 */
package app.reel2;

import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;

public final class ReelActionsContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects app.ui.comments.C_2.c and any other value selects ReelSheets.ActionsSheet; the
     * constructor takes it as its last parameter.
     */
    public final int kind;
    public final Reel reel;
    public final UserProfile profile;
    public final androidx.navigation.NavHostController navigator;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;

    public ReelActionsContent(Reel reel, UserProfile profile, androidx.navigation.NavHostController navigator, kotlin.jvm.functions.Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.reel = reel;
        this.profile = profile;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast the first argument to a Composer and require the second to be an Integer;
        // only the callee differs.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of changed is forced on before conversion, e.g. a stored changed of 4
                // becomes 5.
                int bits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.ui.comments.C_2.c(this.reel, this.profile, this.navigator, this.onDismiss, composer, bits);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int bits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReelSheets.ActionsSheet(this.reel, this.profile, this.navigator, this.onDismiss, composer, bits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
