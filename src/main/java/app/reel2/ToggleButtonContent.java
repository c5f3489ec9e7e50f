/*
 * Emits a button through K.z0.g whose third argument is the negation of a boolean state, with a
 * click action that is built only once. Kind 0 reads the flag with EditProfileKt.readFlag and uses
 * ReelToolbarLambdas.shareLambda as content. Any other kind reads the holder's value directly and
 * uses SettingKeys.settingV.
 */
package app.reel2;

import app.profile.SettingKeys;
import app.profile.ui.EditProfileKt;

public final class ToggleButtonContent implements z5.e_2 {
    public final int kind;
    public final N.a0_2 state;
    public final N.a0_2 enabled;

    public ToggleButtonContent(int kind, N.a0_2 state, N.a0_2 enabled) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        // v is read once for the default branch; kind 0 converts the argument again in its own
        // test.
        int v = ((Number)changedArg).intValue();
        
        switch (this.kind) {
            case 0:
                // When the low two bits of the changed argument equal 2 and composer.B() returns
                // true, only composer.P() runs and no button is emitted.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(1115524274);
                    // A new StateAction is built and handed to composer.e0 only when composer.K()
                    // returns N.l_2.a. Any other object that K returns is used as the click action
                    // unchanged.
                    Object it = composer.K();
                    if (it == N.l_2.a) {
                        it = new StateAction(this.state, 3);
                        composer.e0(it);
                    }
                    
                    z5.a_2 onClick = (z5.a_2) it;
                    composer.p(false);

                    // The third argument is true while the flag reads false, e.g. an enabled
                    // holder reading true passes false.
                    K.z0.g(onClick, null, !EditProfileKt.readFlag(this.enabled), null, null, null, null, null, null, ReelToolbarLambdas.shareLambda, composer, 805306374, 506);
                }
                return m5.p_2.a;

            default:
                if ((v & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(214685193);
                    Object it = composer.K();
                    if (it == N.l_2.a) {
                        it = new StateAction(this.state, 9);
                        composer.e0(it);
                    }
                    
                    z5.a_2 onClickLambda = (z5.a_2) it;
                    composer.p(false);
                    
                    // The cast and unboxing throw if the holder contains null or a non-Boolean
                    // value.
                    K.z0.g(onClickLambda, null, !((Boolean) this.enabled.getValue()), null, null, null, null, null, null, SettingKeys.settingV, composer, 805306374, 506);
                }
                return m5.p_2.a;
        }
    }
}
