/*
 * Holds four shared ComposableLambda wrappers; the back icon uses variant 8, which renders the same back icon
 * as variant 6, and the other three come from CampaignTextContent.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromoSheetKeys {
    public static final ComposableLambda backIcon;
    public static final ComposableLambda header;
    public static final ComposableLambda body;
    public static final ComposableLambda footer;

    static {
        backIcon = ComposableLambdaKt.composableLambdaInstance(-211764172, false, PromoFormContent.backButtonSecondary);
        header = ComposableLambdaKt.composableLambdaInstance(1835800192, false, CampaignTextContent.sheetHeader);
        body = ComposableLambdaKt.composableLambdaInstance(-2009044574, false, CampaignTextContent.sheetBody);
        footer = ComposableLambdaKt.composableLambdaInstance(-1682919550, false, CampaignTextContent.sheetFooter);
    }
}
