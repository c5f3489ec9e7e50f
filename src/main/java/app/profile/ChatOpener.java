/*
 * Navigates to a chat route: "chat/" followed by the stored uid.
 */
package app.profile;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatOpener implements Function0<Unit> {
    public final int kind;
    public final NavController navigator;
    public final String uid;

    public ChatOpener(NavController navController, String uid, int kind) {
        this.kind = kind;
        this.navigator = navController;
        this.uid = uid;
    }

    @Override
    public final Unit invoke() {
        if (this.kind != 0) {
            // With uid "42" the route is "chat/42". A null uid produces "chat/null" through
            // string concatenation.
            this.navigator.navigate("chat/" + this.uid, null, null);
            return Unit.INSTANCE;
        }
        // The kind 0 branch builds the same route and makes the same call as the branch above.
        this.navigator.navigate("chat/" + this.uid, null, null);
        return Unit.INSTANCE;
    }
}
