/*
 * Supplies nine fixed pieces of form content as shared singletons, each picking its output by
 * variant number. Six are fixed labels: days, creator search, brand name, ad text, link and
 * campaigns. The rest are a search icon and two back icons. PromoTabLambdas, PromoSectionLambdas and
 * PromoSheetLambdas wrap these singletons in ComposableLambda objects, and invoke is later called with a
 * composer and an int of flags. invoke either emits its single element or calls composer.skipToGroupEnd() in
 * its place, keeps no state between calls and always returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Material3;
import app.screens.ScreenParts;
import app.util.UiHelpers;

public final class PromoFormContent implements Function2 {
    /**
     * Variants 0 to 8 are fixed here; a new piece of content needs both a new case in invoke and a
     * new singleton, or its number falls into the default branch.
     */
    public static final PromoFormContent daysLabel = new PromoFormContent(0);
    public static final PromoFormContent searchCreatorsLabel = new PromoFormContent(1);
    public static final PromoFormContent searchIcon = new PromoFormContent(2);
    public static final PromoFormContent brandNameLabel = new PromoFormContent(3);
    public static final PromoFormContent adTextLabel = new PromoFormContent(4);
    public static final PromoFormContent linkLabel = new PromoFormContent(5);
    public static final PromoFormContent backIcon = new PromoFormContent(6);
    public static final PromoFormContent campaignsLabel = new PromoFormContent(7);
    /**
     * Variant 8 has no case of its own and reaches the default branch, which emits exactly what
     * variant 6 emits: the back icon with the "Back" text.
     */
    public static final PromoFormContent backIconSecondary = new PromoFormContent(8);
    /**
     * Set once at construction; it is the only thing that tells the instances apart.
     */
    public final int variant;

    public PromoFormContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips to the group end when the composer reports nothing changed
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Emits unless both hold: the low two bits of the flags equal 2 and composer.getSkipping()
                // is true. Flags 6 give 6 & 3 = 2, so B() decides; flags 3 or 0 always emit. A
                // second argument that is not a Number fails with ClassCastException.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text("Days (1-90)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Material3.Text("Search creators", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Unlike the two back icons, this icon call passes null where they pass
                    // "Back".
                    Material3.Icon(UiHelpers.searchIcon(), null, null, 0L, composer3, 48, 12);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Material3.Text("Brand name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Material3.Text("Ad text", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Material3.Text("Link (https://)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Material3.Icon(ScreenParts.getBackIcon(), "Back", null, 0L, composer7, 48, 12);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Material3.Text("My campaigns", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    Material3.Icon(ScreenParts.getBackIcon(), "Back", null, 0L, composer9, 48, 12);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
        }
        // Every branch, whether it emitted or skipped, ends here with the same value.
        return Unit.INSTANCE;
    }
}
