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

public final class StateSetterAction implements Function0<Unit> {
    public final int variant;
    public final MutableState stateHolder;

    /**
     * Keeps only the holder reference; the value inside is read at invoke time, not at
     * construction.
     */
    public StateSetterAction(MutableState stateHolder, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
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
                this.stateHolder.setValue(null);
                break;
            case 2:
                // Toggle variants 2, 15, 23, 24 and the default unbox the current value. A null
                // held value throws NullPointerException and a non-Boolean throws
                // ClassCastException, so the holder must already hold a Boolean. Starting from
                // FALSE, one call gives TRUE and a second gives FALSE.
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 3:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 4:
                // TRUE is written by variants 4, 7, 8, 9, 11 and 19 to 22.
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 5:
                // FALSE is written by variants 3, 5, 10, 12 and 25 to 28.
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 6:
                this.stateHolder.setValue(null);
                break;
            case 7:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 8:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 9:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 10:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 11:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 12:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 13:
                this.stateHolder.setValue(null);
                break;
            case 14:
                this.stateHolder.setValue(null);
                break;
            case 15:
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
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 20:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 21:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 22:
                this.stateHolder.setValue(Boolean.TRUE);
                break;
            case 23:
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 24:
                this.stateHolder.setValue(Boolean.valueOf(!((Boolean) this.stateHolder.getValue()).booleanValue()));
                break;
            case 25:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 26:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 27:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 28:
                this.stateHolder.setValue(Boolean.FALSE);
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
