/*
 * Holds ten shared V.b_2 wrappers, each built once in the static block from an int and one content
 * singleton of PromoFormContent or CampaignTextContent, with false as the last argument.
 */
package app.ui;

import V.b_2;

public abstract class PromoTabKeys {
    public static final b_2 header;
    public static final b_2 searchCreatorsLabel;
    public static final b_2 searchIcon;
    public static final b_2 section;
    public static final b_2 detail;
    public static final b_2 note;
    public static final b_2 brandNameLabel;
    public static final b_2 adTextLabel;
    public static final b_2 linkLabel;
    public static final b_2 daysLabel;

    static {
        header = new b_2(953699, CampaignTextContent.tabHeader, false);
        searchCreatorsLabel = new b_2(567299014, PromoFormContent.searchCreatorsField, false);
        // The search icon is variant 2, the one icon that passes null instead of a text.
        searchIcon = new b_2(-106767771, PromoFormContent.searchField, false);
        section = new b_2(-1486449006, CampaignTextContent.tabSection, false);
        detail = new b_2(741342105, CampaignTextContent.tabDetail, false);
        note = new b_2(-1427807987, CampaignTextContent.tabNote, false);
        brandNameLabel = new b_2(828598307, PromoFormContent.brandNameField, false);
        adTextLabel = new b_2(-988502758, PromoFormContent.adTextField, false);
        linkLabel = new b_2(826984731, PromoFormContent.linkField, false);
        daysLabel = new b_2(-1652495076, PromoFormContent.daysLimitField, false);
    }
}
