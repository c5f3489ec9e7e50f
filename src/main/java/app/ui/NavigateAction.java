/*
 * Maps a variant number to one navigation step on the stored navigator. The step is either
 * M2.F_2.n with a fixed route string, null and 6, or a call to o(). Variant 16 also resets the
 * onboarding tour state before calling m with the "feed" route. Many variants repeat the same
 * step, so a caller only needs the right number.
 */
package app.ui;

import app.onboarding.OnboardingTour;

public final class NavigateAction implements z5.a_2 {
    public final int variant;
    public final M2.F_2 navigator;

    public NavigateAction(M2.F_2 navController, int i) {
        this.variant = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Route groups: "sponsorships" for 0, 3, 20; "newchat" for 5, 6; "invite" for 10, 12, 19;
        // "inbox" for 11; "edit" for 18 and every variant not listed, such as 21 or -1; o() for 1,
        // 2, 4, 7, 8, 9, 13, 14, 15, 17.
        switch (this.variant) {
            case 0:
                M2.F_2.n(this.navigator, "sponsorships", null, 6);
                break;
            case 1:
                this.navigator.o();
                break;
            case 2:
                this.navigator.o();
                break;
            case 3:
                M2.F_2.n(this.navigator, "sponsorships", null, 6);
                break;
            case 4:
                this.navigator.o();
                break;
            case 5:
                M2.F_2.n(this.navigator, "newchat", null, 6);
                break;
            case 6:
                M2.F_2.n(this.navigator, "newchat", null, 6);
                break;
            case 7:
                this.navigator.o();
                break;
            case 8:
                this.navigator.o();
                break;
            case 9:
                this.navigator.o();
                break;
            case 10:
                M2.F_2.n(this.navigator, "invite", null, 6);
                break;
            case 11:
                M2.F_2.n(this.navigator, "inbox", null, 6);
                break;
            case 12:
                M2.F_2.n(this.navigator, "invite", null, 6);
                break;
            case 13:
                this.navigator.o();
                break;
            case 14:
                this.navigator.o();
                break;
            case 15:
                this.navigator.o();
                break;
            case 16:
                // Restart the tour from its first step before opening the feed
                OnboardingTour.stepIndex.k(0);
                OnboardingTour.tourVisible.setValue(Boolean.TRUE);
                // Only this variant passes an extra object, a new CallbackDispatcher(24), and
                // calls m instead of the static n.
                this.navigator.m("feed", new CallbackDispatcher(24));
                break;
            case 17:
                this.navigator.o();
                break;
            case 18:
                M2.F_2.n(this.navigator, "edit", null, 6);
                break;
            case 19:
                M2.F_2.n(this.navigator, "invite", null, 6);
                break;
            case 20:
                M2.F_2.n(this.navigator, "sponsorships", null, 6);
                break;
            default:
                M2.F_2.n(this.navigator, "edit", null, 6);
                break;
        }
        return m5.p_2.a;
    }
}
