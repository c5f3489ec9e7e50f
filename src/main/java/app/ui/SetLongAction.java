/*
 * Stores a fixed long and, on each invoke, writes it boxed as a Long into the state holder, so
 * repeated calls leave the same value.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SetLongAction implements Function0<Unit> {
    public final long value;
    public final MutableState stateHolder;

    public SetLongAction(long j, MutableState mutableState) {
        this.value = j;
        this.stateHolder = mutableState;
    }

    @Override
    public final Unit invoke() {
        List list = SponsorScreens.followerTiers;
        this.stateHolder.setValue(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
