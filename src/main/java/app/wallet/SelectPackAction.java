/*
 * A recharge pack tile's click: the tile's pack goes into the selected pack state, then the custom
 * amount is cleared to an empty string.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectPackAction implements Function0<Unit> {
    /**
     * Copied into selectedPackState unchanged on every call.
     */
    public final int pack;
    public final MutableState selectedPackState;
    public final MutableState amountState;

    public SelectPackAction(int pack, MutableState selectedPackState, MutableState amountState) {
        this.pack = pack;
        this.selectedPackState = selectedPackState;
        this.amountState = amountState;
    }

    @Override
    public final Unit invoke() {
        this.selectedPackState.setValue(Integer.valueOf(this.pack));
        this.amountState.setValue("");
        return Unit.INSTANCE;
    }
}
