/*
 * Holds four shared V.b_2 wrappers; the back icon uses variant 8, which renders the same back icon
 * as variant 6, and the other three come from CampaignTextContent.
 */
package app.ui;

import V.b_2;

public abstract class PromoSheetKeys {
    public static final b_2 backIcon;
    public static final b_2 header;
    public static final b_2 body;
    public static final b_2 footer;

    static {
        backIcon = new b_2(-211764172, PromoFormContent.backButtonSecondary, false);
        header = new b_2(1835800192, CampaignTextContent.sheetHeader, false);
        body = new b_2(-2009044574, CampaignTextContent.sheetBody, false);
        footer = new b_2(-1682919550, CampaignTextContent.sheetFooter, false);
    }
}
