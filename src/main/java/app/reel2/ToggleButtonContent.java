/*
 * Emits a button through Material3.TextButton whose third argument is the negation of a busy flag, with a
 * click action that is built only once. Kind 0 reads the flag with EditProfile.isBusy and uses
 * ReelDialogLambdas.cancelLambda as content. Any other kind reads the holder's value directly and
 * uses ProfileSlots.cancelButton.
 */
package app.reel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.profile.ProfileSlots;
import app.profile.ui.EditProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.Material3;

public final class ToggleButtonContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState open;
    public final MutableState busy;

    public ToggleButtonContent(int kind, MutableState open, MutableState busy) {
        this.kind = kind;
        this.open = open;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // v is read once for the default branch; kind 0 converts the argument again in its own
        // test.
        int v = ((Number)changedArg).intValue();
        
        switch (this.kind) {
            case 0:
                // When the low two bits of the changed argument equal 2 and composer.getSkipping()
                // returns true, only composer.skipToGroupEnd() runs and no button is emitted.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1115524274);
                    // A new StateAction is built and handed to composer.updateRememberedValue only when
                    // composer.rememberedValue() returns Composer.Empty. Any other object it returns is used as the click action
                    // unchanged.
                    Object it = composer.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        it = new StateAction(this.open, 3);
                        composer.updateRememberedValue(it);
                    }
                    
                    Function0 onClick = (Function0) it;
                    composer.endReplaceGroup();

                    // The third argument is true while the flag reads false, e.g. a busy
                    // holder reading true passes false.
                    Material3.TextButton(onClick, null, !EditProfile.isBusy(this.busy), null, null, null, null, null, null, ReelDialogLambdas.cancelLambda, composer, 805306374, 506);
                }
                return Unit.INSTANCE;

            default:
                if ((v & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(214685193);
                    Object it = composer.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        it = new StateAction(this.open, 9);
                        composer.updateRememberedValue(it);
                    }
                    
                    Function0 onClickLambda = (Function0) it;
                    composer.endReplaceGroup();
                    
                    // The cast and unboxing throw if the holder contains null or a non-Boolean
                    // value.
                    Material3.TextButton(onClickLambda, null, !((Boolean) this.busy.getValue()), null, null, null, null, null, null, ProfileSlots.cancelButton, composer, 805306374, 506);
                }
                return Unit.INSTANCE;
        }
    }
}
