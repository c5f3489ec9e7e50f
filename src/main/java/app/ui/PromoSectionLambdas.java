/*
 * Wraps the variant 6 back icon and the variant 7 "My campaigns" label in shared ComposableLambda objects.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromoSectionLambdas {
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1101446771, false, PromoFormContent.backIcon);
    public static final ComposableLambda myCampaignsLabel = ComposableLambdaKt.composableLambdaInstance(-322164545, false, PromoFormContent.campaignsLabel);
}
