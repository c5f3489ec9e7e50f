/*
 * Stores a fixed long and, on each invoke, writes it boxed as a Long into the state holder, so
 * repeated calls leave the same value.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetLongAction implements Function0<Unit> {
    public final long value;
    public final MutableState stateHolder;

    public SetLongAction(long value, MutableState stateHolder) {
        this.value = value;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke() {
        this.stateHolder.setValue(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
