/*
 * Sets a boolean result state to false whenever a flag state reads false, and leaves the result
 * unchanged when the flag reads true.
 */
package app.reel2;

import app.profile.ui.EditProfileKt;

public final class ResetFlagAction implements z5.a_2 {
    public final int kind;
    public final N.a0_2 flag;
    public final N.a0_2 result;

    public ResetFlagAction(int kind, N.a0_2 flag, N.a0_2 result) {
        this.kind = kind;
        this.flag = flag;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the flag through EditProfileKt.readFlag. Every other kind casts the flag's
        // value to Boolean, so a null or non-Boolean value throws there.
        switch (this.kind) {
            case 0:
                if (!EditProfileKt.readFlag(this.flag)) {
                    this.result.setValue(Boolean.FALSE);
                }
                return m5.p_2.a;
            default:
                if (!((Boolean) this.flag.getValue()).booleanValue()) {
                    this.result.setValue(false);
                }
                return m5.p_2.a;
        }
    }
}
