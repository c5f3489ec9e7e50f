/*
 * Holds ten shared ComposableLambda wrappers, each built once in the static block from an int and one content
 * singleton of PromoFormContent or CampaignTextContent, with false as the last argument.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromoTabLambdas {
    public static final ComposableLambda myCampaignsText;
    public static final ComposableLambda searchCreatorsLabel;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda bestReelsLabel;
    public static final ComposableLambda noReelDataLabel;
    public static final ComposableLambda viewsNote;
    public static final ComposableLambda brandNameLabel;
    public static final ComposableLambda adTextLabel;
    public static final ComposableLambda linkLabel;
    public static final ComposableLambda daysLabel;

    static {
        myCampaignsText = ComposableLambdaKt.composableLambdaInstance(953699, false, CampaignTextContent.campaignsLabel);
        searchCreatorsLabel = ComposableLambdaKt.composableLambdaInstance(567299014, false, PromoFormContent.searchCreatorsLabel);
        // The search icon is variant 2, the one icon that passes null instead of a text.
        searchIcon = ComposableLambdaKt.composableLambdaInstance(-106767771, false, PromoFormContent.searchIcon);
        bestReelsLabel = ComposableLambdaKt.composableLambdaInstance(-1486449006, false, CampaignTextContent.bestReelsLabel);
        noReelDataLabel = ComposableLambdaKt.composableLambdaInstance(741342105, false, CampaignTextContent.noReelDataLabel);
        viewsNote = ComposableLambdaKt.composableLambdaInstance(-1427807987, false, CampaignTextContent.viewsNote);
        brandNameLabel = ComposableLambdaKt.composableLambdaInstance(828598307, false, PromoFormContent.brandNameLabel);
        adTextLabel = ComposableLambdaKt.composableLambdaInstance(-988502758, false, PromoFormContent.adTextLabel);
        linkLabel = ComposableLambdaKt.composableLambdaInstance(826984731, false, PromoFormContent.linkLabel);
        daysLabel = ComposableLambdaKt.composableLambdaInstance(-1652495076, false, PromoFormContent.daysLabel);
    }
}
