/*
 * Holds shared V.b_2 wrappers built once when the class is initialised. Each wrapper pairs a fixed
 * integer key with one content singleton and false.
 */
package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelComposables {
    public static final ComposableLambda sendButtonLambda;
    public static final ComposableLambda deleteDialogLambda;
    public static final ComposableLambda captionLambda;
    public static final ComposableLambda backButtonLambda;
    public static final ComposableLambda deleteReelLambda;

    static {
        sendButtonLambda = ComposableLambdaKt.composableLambdaInstance(966781449, false, CommentSheetSlots.emptyCommentsItem);
        // The content here is ReelDialogContent.sendAction, kind 0; deleteReelLambda below wraps
        // deleteCommentAction, kind 1.
        deleteDialogLambda = ComposableLambdaKt.composableLambdaInstance(-80381513, false, ReelDialogContent.sendAction);
        captionLambda = ComposableLambdaKt.composableLambdaInstance(-1954441338, false, CommentSheetSlots.deleteButton);
        backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-430678716, false, CommentSheetSlots.cancelButton);
        deleteReelLambda = ComposableLambdaKt.composableLambdaInstance(1083428639, false, ReelDialogContent.deleteCommentAction);
    }
}
