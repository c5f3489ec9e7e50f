/*
 * Replays one screen call as a two-argument lambda: the stored controller, profile and argument, the
 * composer from the first argument, and the stored flags go to the screen picked by index.
 */
package app.chat;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.profile.ui.AppComposablesKt;
import app.reel2.ReelComponents;
import com.valnolia.app.data.UserProfile;

public final class ChatSectionContent implements Function2<Object, Object, Unit> {
    private static final int NEW_MESSAGE = 0;
    private static final int CHAT = 1;
    private static final int REEL = 2;
    private static final int PROFILE = 3;

    public final int $changed;
    public final NavHostController $nav;
    public final UserProfile $profile;
    public final String $argument;
    public final int index;

    /**
     * The fourth argument is the change flags and the fifth the index.
     */
    public ChatSectionContent(NavHostController navController, UserProfile userProfile, String argument, int changed, int index) {
        this.index = index;
        this.$nav = navController;
        this.$profile = userProfile;
        this.$argument = argument;
        this.$changed = changed;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        switch (this.index) {
            case NEW_MESSAGE: {
                // Flags are ORed with 1 before updateChangedFlags, so a stored 4 becomes 5.
                MessagingUi.NewMessageScreen(this.$nav, this.$profile, this.$argument, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            }
            case CHAT: {
                MessagingUi.ChatScreen(this.$nav, this.$profile, this.$argument, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            }
            case REEL: {
                ReelComponents.INSTANCE.ReelScreen(this.$nav, this.$profile, this.$argument, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            }
            case PROFILE: {
                AppComposablesKt.ProfileScreen(this.$nav, this.$profile, this.$argument, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            }
            // Index 3 and every index outside 0 to 3 open ProfileScreen.
            default: {
                AppComposablesKt.ProfileScreen(this.$nav, this.$profile, this.$argument, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
