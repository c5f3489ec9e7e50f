/*
 * Guards a callback behind a check of shared state: invoke reads the state and calls action only
 * when the check passes, always returning m5.p_2.a.
 */
package app.ui;

import app.profile.ui.EditProfileKt;

public final class ConditionalAction implements z5.a_2 {
    public final int variant;
    public final z5.a_2 action;
    public final N.a0_2 stateHolder;

    public ConditionalAction(z5.a_2 callback, N.a0_2 mutableState, int i) {
        this.variant = i;
        this.action = callback;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 runs the action only while the held value is null; a value that is not
                // a String fails the cast.
                if (((String) this.stateHolder.getValue()) == null) {
                    this.action.invoke();
                    break;
                }
                break;
            default:
                if (!EditProfileKt.readChecked(this.stateHolder)) {
                    this.action.invoke();
                    break;
                }
                break;
        }
        return m5.p_2.a;
    }
}
