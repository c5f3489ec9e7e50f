/*
 * Writes one fixed result into the stored state holder, picked by variant: null, Boolean.TRUE,
 * Boolean.FALSE, or the negation of the current Boolean. Instances keep no other state, so the
 * same object can be invoked repeatedly. The set and clear variants give the same result each
 * time, while the toggling ones flip on every call. It always returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.chat.MessagingUi;
import app.wallet.WalletScreens;
import java.util.List;

public final class StateSetterAction implements Function0<Unit> {
    public final int variant;
    public final MutableState stateHolder;

    /**
     * Keeps only the holder reference; the value inside is read at invoke time, not at
     * construction.
     */
    public StateSetterAction(MutableState mutableState, int i) {
        this.variant = i;
        this.stateHolder = mutableState;
    }

    @Override
    public final Unit invoke() {
        // setValue is the only write in every branch, with at most one getValue read before it.
        switch (this.variant) {
            // Clears to null for variants 0, 1, 6, 13, 14, 16, 17 and 18.
            case 0:
                this.stateHolder.setValue(null);
                break;
            case 1:
                List list = SponsorScreens.followerTiers;
                this.stateHolder.setValue(null);
                break;
            case 2:
                List list2 = SponsorScreens.followerTiers;
                // Toggle variants 2, 15, 23, 24 and the default unbox the current value. A null
                // held value throws NullPointerException and a non-Boolean throws
                // ClassCastException, so the holder must already hold a Boolean. Starting from
                // FALSE, one call gives TRUE and a second gives FALSE.
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 3:
                Boolean bool2 = Boolean.FALSE;
                this.stateHolder.setValue(bool2);
                break;
            case 4:
                Object obj = WalletScreens.transactionTypeLabels;
                Boolean bool3 = Boolean.TRUE;
                // TRUE is written by variants 4, 7, 8, 9, 11 and 19 to 22.
                this.stateHolder.setValue(bool3);
                break;
            case 5:
                Object obj2 = WalletScreens.transactionTypeLabels;
                Boolean bool4 = Boolean.FALSE;
                // FALSE is written by variants 3, 5, 10, 12 and 25 to 28.
                this.stateHolder.setValue(bool4);
                break;
            case 6:
                this.stateHolder.setValue(null);
                break;
            case 7:
                Boolean bool5 = Boolean.TRUE;
                this.stateHolder.setValue(bool5);
                break;
            case 8:
                Boolean bool6 = Boolean.TRUE;
                this.stateHolder.setValue(bool6);
                break;
            case 9:
                Boolean bool7 = Boolean.TRUE;
                this.stateHolder.setValue(bool7);
                break;
            case 10:
                Boolean bool8 = Boolean.FALSE;
                this.stateHolder.setValue(bool8);
                break;
            case 11:
                Boolean bool9 = Boolean.TRUE;
                this.stateHolder.setValue(bool9);
                break;
            case 12:
                Boolean bool10 = Boolean.FALSE;
                this.stateHolder.setValue(bool10);
                break;
            case 13:
                this.stateHolder.setValue(null);
                break;
            case 14:
                int i = MessagingUi.zeroIndex;
                this.stateHolder.setValue(null);
                break;
            case 15:
                int i2 = MessagingUi.zeroIndex;
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 16:
                this.stateHolder.setValue(null);
                break;
            case 17:
                this.stateHolder.setValue(null);
                break;
            case 18:
                this.stateHolder.setValue(null);
                break;
            case 19:
                Boolean bool11 = Boolean.TRUE;
                this.stateHolder.setValue(bool11);
                break;
            case 20:
                Boolean bool12 = Boolean.TRUE;
                this.stateHolder.setValue(bool12);
                break;
            case 21:
                Boolean bool13 = Boolean.TRUE;
                this.stateHolder.setValue(bool13);
                break;
            case 22:
                Boolean bool14 = Boolean.TRUE;
                this.stateHolder.setValue(bool14);
                break;
            case 23:
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 24:
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 25:
                Boolean bool15 = Boolean.FALSE;
                this.stateHolder.setValue(bool15);
                break;
            case 26:
                Boolean bool16 = Boolean.FALSE;
                this.stateHolder.setValue(bool16);
                break;
            case 27:
                Boolean bool17 = Boolean.FALSE;
                this.stateHolder.setValue(bool17);
                break;
            case 28:
                Boolean bool18 = Boolean.FALSE;
                this.stateHolder.setValue(bool18);
                break;
            default:
                // Reached for any variant from 29 up or below 0, so an out-of-range number toggles
                // rather than failing.
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
