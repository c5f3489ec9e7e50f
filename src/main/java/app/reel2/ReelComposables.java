/*
 * Holds shared composable lambdas built once when the class is initialised. Each pairs a fixed
 * integer key with one content singleton and false.
 */
package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelComposables {
    public static final ComposableLambda emptyCommentsLambda;
    public static final ComposableLambda sendIconLambda;
    public static final ComposableLambda deleteLabelLambda;
    public static final ComposableLambda cancelLabelLambda;
    public static final ComposableLambda deleteCommentTitleLambda;

    static {
        emptyCommentsLambda = ComposableLambdaKt.composableLambdaInstance(966781449, false, CommentSheetSlots.emptyCommentsItem);
        sendIconLambda = ComposableLambdaKt.composableLambdaInstance(-80381513, false, ReelDialogContent.sendIcon);
        deleteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1954441338, false, CommentSheetSlots.deleteButton);
        cancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(-430678716, false, CommentSheetSlots.cancelButton);
        deleteCommentTitleLambda = ComposableLambdaKt.composableLambdaInstance(1083428639, false, ReelDialogContent.deleteCommentTitle);
    }
}
