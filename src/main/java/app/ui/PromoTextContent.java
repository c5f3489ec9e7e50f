/*
 * Emits the stored text through L2_2.b with p0.c_2.C(12) in the fourth argument slot. Both
 * variants run identical code, so the variant number changes nothing in the output.
 */
package app.ui;

import K.L2_2;

public final class PromoTextContent implements z5.e_2 {
    public final int variant;
    public final String text;

    public PromoTextContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips to the group end when the composer reports nothing changed
        switch (this.variant) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                // Skips only when the flags' low two bits are 2 and composer.B() is true: flags 10
                // give 10 & 3 = 2, while flags 7 give 3 and always emit. A second argument that is
                // not a Number fails with ClassCastException.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    break;
                } else {
                    L2_2.b(this.text, null, 0L, p0.c_2.C(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            default:
                N.p_2 composer2 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                    break;
                } else {
                    L2_2.b(this.text, null, 0L, p0.c_2.C(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                    break;
                }
        }
        return m5.p_2.a;
    }
}
