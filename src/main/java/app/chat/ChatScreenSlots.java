/*
 * Creates, once during class initialization, the seventeen shared composable-lambda wrappers for chat content,
 * each pairing a fixed integer with a ChatLabelContent or ChatStringContent instance and false.
 * The static block builds all of them into locals and then assigns the public final fields, so
 * every field is set before any use of the class.
 */
package app.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatScreenSlots {
    /**
     * inboxBack, chatBack and newMessageBack wrap indexes 0, 1 and 11, which make
     * identical calls in ChatLabelContent.
     */
    public static final ComposableLambda inboxBack;
    public static final ComposableLambda chatBack;
    public static final ComposableLambda newMessageBack;
    public static final ComposableLambda messagePlaceholder;
    public static final ComposableLambda moreOptions;
    public static final ComposableLambda newMessageIcon;
    /**
     * saveLabel, cancelLabel, unsendLabel and cancelUnsendLabel wrap ChatStringContent
     * instances rather than ChatLabelContent.
     */
    public static final ComposableLambda saveLabel;
    public static final ComposableLambda cancelUnsendLabel;
    public static final ComposableLambda removedNotice;
    /**
     * searchUsername wraps searchPlaceholder, index 12, which ChatLabelContent serves through its
     * default branch.
     */
    public static final ComposableLambda searchUsername;
    public static final ComposableLambda cancelLabel;
    public static final ComposableLambda unsendLabel;
    public static final ComposableLambda unlockCredits;
    public static final ComposableLambda unsendConfirm;
    public static final ComposableLambda viewProfile;
    public static final ComposableLambda whoCanMessageMe;
    public static final ComposableLambda whoCanMessageYou;

    static {
        // chatLabelContent is used only once, for inboxBack; every other wrapper takes its
        // instance directly.
        ChatLabelContent chatLabelContent = ChatLabelContent.inboxBackIcon;
        // Each integer appears once in this block, so no two wrappers share a value.
        ComposableLambda inboxBack2 = ComposableLambdaKt.composableLambdaInstance(-1115148571, false, chatLabelContent);
        ComposableLambda whoCanMessageMe2 = ComposableLambdaKt.composableLambdaInstance(-841036274, false, ChatLabelContent.whoCanMessageMeIcon);
        ComposableLambda newMessageIcon2 = ComposableLambdaKt.composableLambdaInstance(-1077654099, false, ChatLabelContent.newMessageIcon);
        ComposableLambda saveLabel2 = ComposableLambdaKt.composableLambdaInstance(724898041, false, ChatStringContent.save);
        ComposableLambda cancelLabel2 = ComposableLambdaKt.composableLambdaInstance(-1308496005, false, ChatStringContent.cancel);
        ComposableLambda whoCanMessageYou2 = ComposableLambdaKt.composableLambdaInstance(-1455413184, false, ChatLabelContent.whoCanMessageYouLabel);
        ComposableLambda unlockCredits2 = ComposableLambdaKt.composableLambdaInstance(580862444, false, ChatLabelContent.unlockCreditsLabel);
        ComposableLambda newMessageBack2 = ComposableLambdaKt.composableLambdaInstance(-447562990, false, ChatLabelContent.newMessageBackIcon);
        ComposableLambda searchUsername2 = ComposableLambdaKt.composableLambdaInstance(1786075722, false, ChatLabelContent.searchPlaceholder);
        ComposableLambda chatBack2 = ComposableLambdaKt.composableLambdaInstance(-169783200, false, ChatLabelContent.chatBackIcon);
        ComposableLambda moreOptions2 = ComposableLambdaKt.composableLambdaInstance(-184245030, false, ChatLabelContent.moreOptionsIcon);
        ComposableLambda viewProfile2 = ComposableLambdaKt.composableLambdaInstance(-980383262, false, ChatLabelContent.viewProfileLabel);
        ComposableLambda messagePlaceholder2 = ComposableLambdaKt.composableLambdaInstance(2017835939, false, ChatLabelContent.messageLabel);
        ComposableLambda unsendLabel2 = ComposableLambdaKt.composableLambdaInstance(1679488210, false, ChatStringContent.unsend);
        ComposableLambda cancelUnsendLabel2 = ComposableLambdaKt.composableLambdaInstance(-2088085036, false, ChatStringContent.cancelUnsend);
        ComposableLambda unsendConfirm2 = ComposableLambdaKt.composableLambdaInstance(69173977, false, ChatLabelContent.unsendConfirmText);
        ComposableLambda removedNotice2 = ComposableLambdaKt.composableLambdaInstance(332871002, false, ChatLabelContent.removalNotice);
        // Assignments follow a different order than the declarations; since none reads another
        // field, the order has no effect.
        inboxBack = inboxBack2;
        whoCanMessageMe = whoCanMessageMe2;
        newMessageIcon = newMessageIcon2;
        saveLabel = saveLabel2;
        cancelLabel = cancelLabel2;
        whoCanMessageYou = whoCanMessageYou2;
        unlockCredits = unlockCredits2;
        newMessageBack = newMessageBack2;
        searchUsername = searchUsername2;
        chatBack = chatBack2;
        moreOptions = moreOptions2;
        viewProfile = viewProfile2;
        messagePlaceholder = messagePlaceholder2;
        unsendLabel = unsendLabel2;
        cancelUnsendLabel = cancelUnsendLabel2;
        unsendConfirm = unsendConfirm2;
        removedNotice = removedNotice2;
    }
}
