/*
 * Draws one of three fixed prompt labels, chosen by an int kind, each time it is invoked with an
 * object and an int flag value. Three shared instances cover kinds 0, 1 and 2, and every call
 * returns Unit.
 */
package app.wallet;

import app.compose.Material3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpiInputPrompt implements Function2 {
    public static final UpiInputPrompt amountPrompt = new UpiInputPrompt(0);
    public static final UpiInputPrompt withdrawPrompt = new UpiInputPrompt(1);
    public static final UpiInputPrompt upiIdPrompt = new UpiInputPrompt(2);
    /**
     * Selects the label: 0 gives the amount prompt, 1 gives the withdraw title, and any other
     * value, not just 2, falls through to the UPI ID label.
     */
    public final int kind;

    public UpiInputPrompt(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Only the low two bits are tested: a flag value of 6 gives 6 & 3 = 2 and may
                // skip, while 7 gives 3 and always draws the label.
                intValue = ((Number) obj2).intValue();
                // Nothing changed and the composer may skip: leave the group as it is.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                Material3.Text("Or enter amount (₹)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 1:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                Material3.Text("Withdraw to UPI", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            default:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                Material3.Text("UPI ID (name@bank)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
        }
        return Unit.INSTANCE;
    }
}
