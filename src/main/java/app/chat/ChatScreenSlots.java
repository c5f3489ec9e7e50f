/*
 * Creates, once during class initialization, the seventeen shared b_2 wrappers for chat content,
 * each pairing a fixed integer with a ChatLabelContent or ChatStringContent instance and false.
 * The static block builds all of them into locals and then assigns the public final fields, so
 * every field is set before any use of the class.
 */
package app.chat;

import V.b_2;

public abstract class ChatScreenSlots {
    /**
     * backAction, backActionAlt and backButtonTitleSlot wrap indexes 0, 1 and 11, which make
     * identical calls in ChatLabelContent.
     */
    public static final b_2 backAction;
    public static final b_2 backActionAlt;
    public static final b_2 backButtonTitleSlot;
    public static final b_2 messageAction;
    public static final b_2 moreOptions;
    public static final b_2 newMessageTitleSlot;
    /**
     * primaryLabel, secondaryLabel, tertiaryLabel and quaternaryLabel wrap ChatStringContent
     * instances rather than ChatLabelContent.
     */
    public static final b_2 primaryLabel;
    public static final b_2 quaternaryLabel;
    public static final b_2 removedNotice;
    /**
     * searchUsername wraps searchPlaceholder, index 12, which ChatLabelContent serves through its
     * default branch.
     */
    public static final b_2 searchUsername;
    public static final b_2 secondaryLabel;
    public static final b_2 tertiaryLabel;
    public static final b_2 unlockCredits;
    public static final b_2 unsendConfirm;
    public static final b_2 viewProfile;
    public static final b_2 whoCanMessageMe;
    public static final b_2 whoCanMessageYou;

    static {
        // chatLabelContent is used only once, for backAction; every other wrapper takes its
        // instance directly.
        ChatLabelContent chatLabelContent = ChatLabelContent.backHeader;
        // Each integer appears once in this block, so no two wrappers share a value.
        b_2 composableLambda = new b_2(-1115148571, chatLabelContent, false);
        b_2 whoCanMessageMe2 = new b_2(-841036274, ChatLabelContent.whoCanMessageMeLabel, false);
        b_2 newMessageTitleSlot2 = new b_2(-1077654099, ChatLabelContent.newMessageTitle, false);
        b_2 primaryLabel2 = new b_2(724898041, ChatStringContent.primary, false);
        b_2 secondaryLabel2 = new b_2(-1308496005, ChatStringContent.secondary, false);
        b_2 whoCanMessageYou2 = new b_2(-1455413184, ChatLabelContent.whoCanMessageYouLabel, false);
        b_2 unlockCredits2 = new b_2(580862444, ChatLabelContent.unlockCreditsLabel, false);
        b_2 backButtonTitleSlot2 = new b_2(-447562990, ChatLabelContent.backButtonTitle, false);
        b_2 searchUsername2 = new b_2(1786075722, ChatLabelContent.searchPlaceholder, false);
        b_2 backActionAlt2 = new b_2(-169783200, ChatLabelContent.backButton, false);
        b_2 moreOptions2 = new b_2(-184245030, ChatLabelContent.moreOptionsIcon, false);
        b_2 viewProfile2 = new b_2(-980383262, ChatLabelContent.viewProfileLabel, false);
        b_2 messageAction2 = new b_2(2017835939, ChatLabelContent.messageLabel, false);
        b_2 tertiaryLabel2 = new b_2(1679488210, ChatStringContent.tertiary, false);
        b_2 quaternaryLabel2 = new b_2(-2088085036, ChatStringContent.quaternary, false);
        b_2 unsendConfirm2 = new b_2(69173977, ChatLabelContent.unsendConfirmText, false);
        b_2 removedNotice2 = new b_2(332871002, ChatLabelContent.removalNotice, false);
        // Assignments follow a different order than the declarations; since none reads another
        // field, the order has no effect.
        backAction = composableLambda;
        whoCanMessageMe = whoCanMessageMe2;
        newMessageTitleSlot = newMessageTitleSlot2;
        primaryLabel = primaryLabel2;
        secondaryLabel = secondaryLabel2;
        whoCanMessageYou = whoCanMessageYou2;
        unlockCredits = unlockCredits2;
        backButtonTitleSlot = backButtonTitleSlot2;
        searchUsername = searchUsername2;
        backActionAlt = backActionAlt2;
        moreOptions = moreOptions2;
        viewProfile = viewProfile2;
        messageAction = messageAction2;
        tertiaryLabel = tertiaryLabel2;
        quaternaryLabel = quaternaryLabel2;
        unsendConfirm = unsendConfirm2;
        removedNotice = removedNotice2;
    }
}
