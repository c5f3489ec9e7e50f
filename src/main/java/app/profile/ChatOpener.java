/*
 * Navigates to a chat route: "chat/" followed by the stored chatId.
 */
package app.profile;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatOpener implements Function0<Unit> {
    public final int kind;
    public final NavController navigator;
    public final String chatId;

    public ChatOpener(NavController navController, String str, int i) {
        this.kind = i;
        this.navigator = navController;
        this.chatId = str;
    }

    @Override
    public final Unit invoke() {
        if (this.kind != 0) {
            // With chatId "42" the route is "chat/42". A null chatId produces "chat/null" through
            // string concatenation.
            this.navigator.navigate("chat/" + this.chatId, null, null);
            return Unit.INSTANCE;
        }
        // The kind 0 branch builds the same route and makes the same call as the branch above.
        this.navigator.navigate("chat/" + this.chatId, null, null);
        return Unit.INSTANCE;
    }
}
