/*
 * Navigates to a chat route by calling F_2.n with "chat/" followed by the stored chatId.
 */
package app.profile;

import M2.F_2;

public final class ChatOpener implements z5.a_2 {
    public final int kind;
    public final F_2 navigator;
    public final String chatId;

    public ChatOpener(F_2 navController, String str, int i) {
        this.kind = i;
        this.navigator = navController;
        this.chatId = str;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // With chatId "42" the route is "chat/42". A null chatId produces "chat/null" through
            // string concatenation.
            F_2.n(this.navigator, "chat/" + this.chatId, null, 6);
            return m5.p_2.a;
        }
        // The kind 0 branch builds the same route and makes the same call as the branch above.
        F_2.n(this.navigator, "chat/" + this.chatId, null, 6);
        return m5.p_2.a;
    }
}
