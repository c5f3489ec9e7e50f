/*
 * Holds shared profile-screen labels as static constants, each built once when the class loads. Each
 * constant is a composable lambda made from three things: a fixed int, a lambda constant from
 * ProfileScreenLambdas or ProfileButtonLambdas, and false. Callers read these fields and never
 * create their own copies.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static fields, so it is never instantiated and is used only
 * through its fields.
 */
public abstract class ProfileSlots {
    /**
     * Every constant passes false as the third argument, and no two fields share an int value.
     */
    public static final ComposableLambda backButton = ComposableLambdaKt.composableLambdaInstance(996260724, false, ProfileScreenLambdas.backIcon);
    public static final ComposableLambda priceLabel = ComposableLambdaKt.composableLambdaInstance(1744819634, false, ProfileScreenLambdas.pricePerDayLabel);
    public static final ComposableLambda atSign = ComposableLambdaKt.composableLambdaInstance(98707395, false, ProfileScreenLambdas.atPrefix);
    /**
     * Screen lambdas and button lambdas are mixed freely in this list, so the field order follows
     * neither source.
     */
    public static final ComposableLambda subscribeButton = ComposableLambdaKt.composableLambdaInstance(-1903329269, false, ProfileButtonLambdas.subscribeButton);
    public static final ComposableLambda useCreditsOutlineButton = ComposableLambdaKt.composableLambdaInstance(1642796750, false, ProfileButtonLambdas.useCreditsOutlinedButton);
    public static final ComposableLambda removeButton = ComposableLambdaKt.composableLambdaInstance(1322502930, false, ProfileScreenLambdas.removeIcon);
    public static final ComposableLambda linkTitleHint = ComposableLambdaKt.composableLambdaInstance(-1611983784, false, ProfileScreenLambdas.linkTitleLabel);
    public static final ComposableLambda urlHint = ComposableLambdaKt.composableLambdaInstance(-1934000831, false, ProfileScreenLambdas.linkUrlPlaceholder);
    public static final ComposableLambda addLinkButton = ComposableLambdaKt.composableLambdaInstance(770727253, false, ProfileButtonLambdas.addLinkButton);
    public static final ComposableLambda getVerifiedButton = ComposableLambdaKt.composableLambdaInstance(1777840878, false, ProfileButtonLambdas.startEarningButton);
    public static final ComposableLambda usernameLabel = ComposableLambdaKt.composableLambdaInstance(1866936282, false, ProfileScreenLambdas.usernameLabel);
    public static final ComposableLambda saveButton = ComposableLambdaKt.composableLambdaInstance(-1046005917, false, ProfileButtonLambdas.saveButton);
    public static final ComposableLambda replayTourButton = ComposableLambdaKt.composableLambdaInstance(-124365008, false, ProfileButtonLambdas.replayTourButton);
    public static final ComposableLambda logOutButton = ComposableLambdaKt.composableLambdaInstance(-1384005721, false, ProfileButtonLambdas.logOutButton);
    public static final ComposableLambda deleteAccountButton = ComposableLambdaKt.composableLambdaInstance(-1792029336, false, ProfileButtonLambdas.deleteAccountButton);
    /**
     * This one is separate from getVerifiedButton: it has its own int value and uses the
     * GET_VERIFIED_PRICE_BUTTON lambda.
     */
    public static final ComposableLambda getVerifiedPriceButton = ComposableLambdaKt.composableLambdaInstance(2088324145, false, ProfileButtonLambdas.getVerifiedButton);
    public static final ComposableLambda useCreditsButton = ComposableLambdaKt.composableLambdaInstance(-697136221, false, ProfileButtonLambdas.useCreditsButton);
    public static final ComposableLambda notNowButton = ComposableLambdaKt.composableLambdaInstance(1240708766, false, ProfileButtonLambdas.notNowButton);
    public static final ComposableLambda headerIcon = ComposableLambdaKt.composableLambdaInstance(-485655874, false, ProfileScreenLambdas.badgeIcon);
    public static final ComposableLambda verifiedHint = ComposableLambdaKt.composableLambdaInstance(1633395101, false, ProfileScreenLambdas.verifyPromptLabel);
    public static final ComposableLambda verifiedPanel = ComposableLambdaKt.composableLambdaInstance(-542521220, false, ProfileScreenLambdas.verificationInfo);
    public static final ComposableLambda cancelButton = ComposableLambdaKt.composableLambdaInstance(-1202491673, false, ProfileButtonLambdas.cancelButton);
    public static final ComposableLambda deletePrompt = ComposableLambdaKt.composableLambdaInstance(-1503249790, false, ProfileScreenLambdas.deleteAccountTitle);
    /**
     * The delete-related entries use screen lambdas, while cancelButton above uses a button
     * lambda.
     */
    public static final ComposableLambda deleteConfirmHint = ComposableLambdaKt.composableLambdaInstance(1426087825, false, ProfileScreenLambdas.deleteConfirmLabel);
}
