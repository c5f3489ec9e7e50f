/*
 * Emits the stored text through Material3.Text with FontSizes.fontSize(12) in the fourth argument slot. Both
 * variants run identical code, so the variant number changes nothing in the output.
 */
package app.ui;

import app.compose.FontSizes;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Material3;

public final class PromoTextContent implements Function2 {
    public final int variant;
    public final String text;

    public PromoTextContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips to the group end when the composer reports nothing changed
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the flags' low two bits are 2 and composer.getSkipping() is true: flags 10
                // give 10 & 3 = 2, while flags 7 give 3 and always emit. A second argument that is
                // not a Number fails with ClassCastException.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Material3.Text(this.text, null, 0L, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    Material3.Text(this.text, null, 0L, FontSizes.fontSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
