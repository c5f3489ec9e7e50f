/*
 * Maps a variant number to one navigation step on the stored navigator. The step is either
 * navigate with a fixed route string, or popBackStack(). Variant 16 also resets the onboarding
 * tour state before navigating to the "feed" route with options. Many variants repeat the same
 * step, so a caller only needs the right number.
 */
package app.ui;

import androidx.navigation.NavController;

import app.onboarding.OnboardingTour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0<Unit> {
    public final int variant;
    public final NavController navigator;

    public NavigateAction(NavController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        // Route groups: "sponsorships" for 0, 3, 20; "newchat" for 5, 6; "invite" for 10, 12, 19;
        // "inbox" for 11; "edit" for 18 and every variant not listed, such as 21 or -1;
        // popBackStack() for 1, 2, 4, 7, 8, 9, 13, 14, 15, 17.
        switch (this.variant) {
            case 0:
                this.navigator.navigate("sponsorships", null, null);
                break;
            case 1:
                this.navigator.popBackStack();
                break;
            case 2:
                this.navigator.popBackStack();
                break;
            case 3:
                this.navigator.navigate("sponsorships", null, null);
                break;
            case 4:
                this.navigator.popBackStack();
                break;
            case 5:
                this.navigator.navigate("newchat", null, null);
                break;
            case 6:
                this.navigator.navigate("newchat", null, null);
                break;
            case 7:
                this.navigator.popBackStack();
                break;
            case 8:
                this.navigator.popBackStack();
                break;
            case 9:
                this.navigator.popBackStack();
                break;
            case 10:
                this.navigator.navigate("invite", null, null);
                break;
            case 11:
                this.navigator.navigate("inbox", null, null);
                break;
            case 12:
                this.navigator.navigate("invite", null, null);
                break;
            case 13:
                this.navigator.popBackStack();
                break;
            case 14:
                this.navigator.popBackStack();
                break;
            case 15:
                this.navigator.popBackStack();
                break;
            case 16:
                // Restart the tour from its first step before opening the feed
                OnboardingTour.INSTANCE.getStepIndex().setIntValue(0);
                OnboardingTour.INSTANCE.getTourVisible().setValue(Boolean.TRUE);
                // Only this variant passes an extra object, a new CallbackDispatcher(24), and
                // navigates with it as the options builder.
                this.navigator.navigate("feed", (Function1) new CallbackDispatcher(24));
                break;
            case 17:
                this.navigator.popBackStack();
                break;
            case 18:
                this.navigator.navigate("edit", null, null);
                break;
            case 19:
                this.navigator.navigate("invite", null, null);
                break;
            case 20:
                this.navigator.navigate("sponsorships", null, null);
                break;
            default:
                this.navigator.navigate("edit", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
