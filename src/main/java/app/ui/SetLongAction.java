/*
 * Stores a fixed long and, on each invoke, writes it boxed as a Long into the state holder, so
 * repeated calls leave the same value.
 */
package app.ui;

import java.util.List;

public final class SetLongAction implements z5.a_2 {
    public final long value;
    public final N.a0_2 stateHolder;

    public SetLongAction(long j, N.a0_2 mutableState) {
        this.value = j;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        List list = SponsorScreens.followerTiers;
        this.stateHolder.setValue(Long.valueOf(this.value));
        return m5.p_2.a;
    }
}
