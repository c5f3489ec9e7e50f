/*
 * Wraps the variant 6 back icon and the variant 7 "My campaigns" label in shared V.b_2 objects.
 */
package app.ui;

import V.b_2;

public abstract class PromoSectionKeys {
    public static final b_2 backIcon = new b_2(1101446771, PromoFormContent.backButton, false);
    public static final b_2 myCampaignsLabel = new b_2(-322164545, PromoFormContent.campaignsField, false);
}
