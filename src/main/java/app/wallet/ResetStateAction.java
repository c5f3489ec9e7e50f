/*
 * Resets two state holders when invoked: the stored int goes into the value holder, then the text
 * holder is cleared to an empty string.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
    /**
     * Copied into valueState unchanged on every call.
     */
    public final int value;
    public final MutableState valueState;
    public final MutableState textState;

    public ResetStateAction(int i, MutableState mutableState, MutableState mutableState2) {
        this.value = i;
        this.valueState = mutableState;
        this.textState = mutableState2;
    }

    @Override
    public final Unit invoke() {
        this.valueState.setValue(Integer.valueOf(this.value));
        this.textState.setValue("");
        return Unit.INSTANCE;
    }
}
