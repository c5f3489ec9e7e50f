/*
 * The minified build's outlined snippets: v stores a new layout node's composite key hash, i keeps
 * the composition's coroutine scope in its remember slot (rememberCoroutineScope), k appends a
 * number to a message.
 */
package X;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class w_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void v(int hash, Composer composer, int sameHash, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(sameHash, block);
    }

    public static N.x_2 i(CoroutineScope scope, Composer composer) {
        N.x_2 holder = new N.x_2(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    public static String k(int number, String message) {
        return message + number;
    }
}
