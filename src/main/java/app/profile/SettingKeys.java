/*
 * Holds shared profile-screen keys as static constants, each built once when the class loads. Each
 * constant is a V.b_2 made from three things: a fixed int, a lambda constant from
 * ProfileScreenLambdas or ProfileButtonLambdas, and false. Callers read these fields and never
 * create their own copies.
 */
package app.profile;

/**
 * The class is abstract and has only static fields, so it is never instantiated and is used only
 * through its fields.
 */
public abstract class SettingKeys {
    /**
     * Every constant passes false as the third argument, and no two fields share an int value.
     */
    public static final V.b_2 backButton = new V.b_2(996260724, ProfileScreenLambdas.BACK_BUTTON, false);
    public static final V.b_2 priceLabel = new V.b_2(1744819634, ProfileScreenLambdas.PRICE_LABEL, false);
    public static final V.b_2 atSign = new V.b_2(98707395, ProfileScreenLambdas.AT_SIGN, false);
    /**
     * Screen lambdas and button lambdas are mixed freely in this list, so the field order follows
     * neither source.
     */
    public static final V.b_2 subscribeButton = new V.b_2(-1903329269, ProfileButtonLambdas.SUBSCRIBE_BUTTON, false);
    public static final V.b_2 useCreditsOutlineButton = new V.b_2(1642796750, ProfileButtonLambdas.USE_CREDITS_OUTLINE_BUTTON, false);
    public static final V.b_2 removeButton = new V.b_2(1322502930, ProfileScreenLambdas.REMOVE_BUTTON, false);
    public static final V.b_2 linkTitleHint = new V.b_2(-1611983784, ProfileScreenLambdas.LINK_TITLE_HINT, false);
    public static final V.b_2 urlHint = new V.b_2(-1934000831, ProfileScreenLambdas.URL_HINT, false);
    public static final V.b_2 addLinkButton = new V.b_2(770727253, ProfileButtonLambdas.ADD_LINK_BUTTON, false);
    public static final V.b_2 getVerifiedButton = new V.b_2(1777840878, ProfileButtonLambdas.GET_VERIFIED_BUTTON, false);
    public static final V.b_2 usernameLabel = new V.b_2(1866936282, ProfileScreenLambdas.USERNAME_LABEL, false);
    public static final V.b_2 saveButton = new V.b_2(-1046005917, ProfileButtonLambdas.SAVE_BUTTON, false);
    public static final V.b_2 replayTourButton = new V.b_2(-124365008, ProfileButtonLambdas.REPLAY_TOUR_BUTTON, false);
    public static final V.b_2 logOutButton = new V.b_2(-1384005721, ProfileButtonLambdas.LOG_OUT_BUTTON, false);
    public static final V.b_2 deleteAccountButton = new V.b_2(-1792029336, ProfileButtonLambdas.DELETE_ACCOUNT_BUTTON, false);
    /**
     * This one is separate from getVerifiedButton: it has its own int value and uses the
     * GET_VERIFIED_PRICE_BUTTON lambda.
     */
    public static final V.b_2 getVerifiedPriceButton = new V.b_2(2088324145, ProfileButtonLambdas.GET_VERIFIED_PRICE_BUTTON, false);
    public static final V.b_2 useCreditsButton = new V.b_2(-697136221, ProfileButtonLambdas.USE_CREDITS_BUTTON, false);
    public static final V.b_2 notNowButton = new V.b_2(1240708766, ProfileButtonLambdas.NOT_NOW_BUTTON, false);
    public static final V.b_2 headerIcon = new V.b_2(-485655874, ProfileScreenLambdas.HEADER_ICON, false);
    public static final V.b_2 verifiedHint = new V.b_2(1633395101, ProfileScreenLambdas.VERIFIED_HINT, false);
    public static final V.b_2 verifiedPanel = new V.b_2(-542521220, ProfileScreenLambdas.VERIFIED_PANEL, false);
    public static final V.b_2 cancelButton = new V.b_2(-1202491673, ProfileButtonLambdas.CANCEL_BUTTON, false);
    public static final V.b_2 deletePrompt = new V.b_2(-1503249790, ProfileScreenLambdas.DELETE_PROMPT, false);
    /**
     * The delete-related entries use screen lambdas, while cancelButton above uses a button
     * lambda.
     */
    public static final V.b_2 deleteConfirmHint = new V.b_2(1426087825, ProfileScreenLambdas.DELETE_CONFIRM_HINT, false);
}
