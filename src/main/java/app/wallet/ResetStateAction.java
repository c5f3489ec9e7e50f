/*
 * Resets two state holders when invoked: the stored int goes into the value holder, then the text
 * holder is cleared to an empty string.
 */
package app.wallet;

import N.a0_2;

public final class ResetStateAction implements z5.a_2 {
    /**
     * Copied into valueState unchanged on every call.
     */
    public final int value;
    public final a0_2 valueState;
    public final a0_2 textState;

    public ResetStateAction(int i, a0_2 mutableState, a0_2 mutableState2) {
        this.value = i;
        this.valueState = mutableState;
        this.textState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Reading the field makes sure WalletScreens is initialized.
        Object labels = WalletScreens.transactionTypeLabels;
        this.valueState.setValue(Integer.valueOf(this.value));
        this.textState.setValue("");
        return m5.p_2.a;
    }
}
