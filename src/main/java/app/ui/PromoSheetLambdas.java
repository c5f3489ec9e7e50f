/*
 * Holds four shared ComposableLambda wrappers; the back icon uses variant 8, which renders the same back icon
 * as variant 6, and the other three come from CampaignTextContent.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromoSheetLambdas {
    public static final ComposableLambda backIcon;
    public static final ComposableLambda sponsorLabel;
    public static final ComposableLambda spacer;
    public static final ComposableLambda laterLabel;

    static {
        backIcon = ComposableLambdaKt.composableLambdaInstance(-211764172, false, PromoFormContent.backIconSecondary);
        sponsorLabel = ComposableLambdaKt.composableLambdaInstance(1835800192, false, CampaignTextContent.sponsorLabel);
        spacer = ComposableLambdaKt.composableLambdaInstance(-2009044574, false, CampaignTextContent.spacer);
        laterLabel = ComposableLambdaKt.composableLambdaInstance(-1682919550, false, CampaignTextContent.laterLabel);
    }
}
