/*
 * Replays one screen call as a two-argument lambda: the stored controller, profile and title, the
 * composer from the first argument, and the stored flags go to the screen picked by index.
 */
package app.chat;

import M2.F_2;
import app.profile.ui.AppComposablesKt;
import app.reel2.ReelComponents;
import com.valnolia.app.data.UserProfile;

public final class ChatSectionContent implements z5.e_2 {
    public final int $changed;
    public final F_2 $messageScope;
    public final UserProfile $profile;
    public final String $title;
    public final int index;

    /**
     * The fourth argument is the change flags and the fifth the index.
     */
    public ChatSectionContent(F_2 navController, UserProfile userProfile, String str, int i, int i2) {
        this.index = i2;
        this.$messageScope = navController;
        this.$profile = userProfile;
        this.$title = str;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is cast to Integer below but its value is not used.
        N.p_2 $composer = (N.p_2) p1;
        ((Integer) p2).intValue();
        switch (this.index) {
            case 0: {
                // Flags are ORed with 1 before N.d_2.Z, so a stored 4 becomes 5.
                MessagingUi.NewMessageScreen(this.$messageScope, this.$profile, this.$title, $composer, N.d_2.Z(this.$changed | 1));
                break;
            }
            case 1: {
                MessagingUi.ChatScreen(this.$messageScope, this.$profile, this.$title, $composer, N.d_2.Z(this.$changed | 1));
                break;
            }
            case 2: {
                ReelComponents.ReelScreen(this.$messageScope, this.$profile, this.$title, $composer, N.d_2.Z(this.$changed | 1));
                break;
            }
            case 3: {
                AppComposablesKt.ProfileScreen(this.$messageScope, this.$profile, this.$title, $composer, N.d_2.Z(this.$changed | 1));
                break;
            }
            // Index 3 and every index outside 0 to 3 open ProfileScreen.
            default: {
                AppComposablesKt.ProfileScreen(this.$messageScope, this.$profile, this.$title, $composer, N.d_2.Z(this.$changed | 1));
                break;
            }
        }
        return m5.p_2.a;
    }
}
