/*
 * Holds ten shared ComposableLambda wrappers, each built once in the static block from an int and one content
 * singleton of PromoFormContent or CampaignTextContent, with false as the last argument.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromoTabKeys {
    public static final ComposableLambda header;
    public static final ComposableLambda searchCreatorsLabel;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda section;
    public static final ComposableLambda detail;
    public static final ComposableLambda note;
    public static final ComposableLambda brandNameLabel;
    public static final ComposableLambda adTextLabel;
    public static final ComposableLambda linkLabel;
    public static final ComposableLambda daysLabel;

    static {
        header = ComposableLambdaKt.composableLambdaInstance(953699, false, CampaignTextContent.tabHeader);
        searchCreatorsLabel = ComposableLambdaKt.composableLambdaInstance(567299014, false, PromoFormContent.searchCreatorsField);
        // The search icon is variant 2, the one icon that passes null instead of a text.
        searchIcon = ComposableLambdaKt.composableLambdaInstance(-106767771, false, PromoFormContent.searchField);
        section = ComposableLambdaKt.composableLambdaInstance(-1486449006, false, CampaignTextContent.tabSection);
        detail = ComposableLambdaKt.composableLambdaInstance(741342105, false, CampaignTextContent.tabDetail);
        note = ComposableLambdaKt.composableLambdaInstance(-1427807987, false, CampaignTextContent.tabNote);
        brandNameLabel = ComposableLambdaKt.composableLambdaInstance(828598307, false, PromoFormContent.brandNameField);
        adTextLabel = ComposableLambdaKt.composableLambdaInstance(-988502758, false, PromoFormContent.adTextField);
        linkLabel = ComposableLambdaKt.composableLambdaInstance(826984731, false, PromoFormContent.linkField);
        daysLabel = ComposableLambdaKt.composableLambdaInstance(-1652495076, false, PromoFormContent.daysLimitField);
    }
}
