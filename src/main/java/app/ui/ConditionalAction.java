/*
 * Guards a callback behind a check of shared state: invoke reads the state and calls action only
 * when the check passes, always returning Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.profile.ui.EditProfile;

public final class ConditionalAction implements Function0<Unit> {
    public final int variant;
    public final Function0 action;
    public final MutableState stateHolder;

    public ConditionalAction(Function0 action, MutableState stateHolder, int variant) {
        this.variant = variant;
        this.action = action;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke() {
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
                if (!EditProfile.flagIsSet(this.stateHolder)) {
                    this.action.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
