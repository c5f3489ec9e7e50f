/*
 * Sets a boolean result state to false whenever a flag state reads false, and leaves the result
 * unchanged when the flag reads true.
 */
package app.reel2;

import androidx.compose.runtime.MutableState;

import app.profile.ui.EditProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0<Unit> {
    public final int kind;
    public final MutableState flag;
    public final MutableState result;

    public ResetFlagAction(int kind, MutableState flag, MutableState result) {
        this.kind = kind;
        this.flag = flag;
        this.result = result;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 reads the flag through EditProfile.isBusy. Every other kind casts the flag's
        // value to Boolean, so a null or non-Boolean value throws there.
        switch (this.kind) {
            case 0:
                if (!EditProfile.isBusy(this.flag)) {
                    this.result.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!((Boolean) this.flag.getValue()).booleanValue()) {
                    this.result.setValue(false);
                }
                return Unit.INSTANCE;
        }
    }
}
