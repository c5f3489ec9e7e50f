/*
 * The reel options' dialog pieces as composable lambdas, built once: the caption field's label, the
 * Cancel labels and the delete-reel dialog's title and warning.
 */
package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelDialogLambdas {
    public static final ComposableLambda captionLambda;
    public static final ComposableLambda cancelDialogLambda;
    public static final ComposableLambda cancelLambda;
    public static final ComposableLambda deleteReelTitleLambda;
    public static final ComposableLambda deleteReelWarningLambda;

    static {
        captionLambda = ComposableLambdaKt.composableLambdaInstance(438770351, false, ReelDialogContent.captionLabel);
        cancelDialogLambda = ComposableLambdaKt.composableLambdaInstance(545146773, false, CommentSheetSlots.cancelDialogButton);
        cancelLambda = ComposableLambdaKt.composableLambdaInstance(-2072680098, false, CommentSheetSlots.cancelTextButton);
        deleteReelTitleLambda = ComposableLambdaKt.composableLambdaInstance(494047865, false, ReelDialogContent.deleteReelTitle);
        deleteReelWarningLambda = ComposableLambdaKt.composableLambdaInstance(1573589912, false, ReelDialogContent.deleteReelWarning);
    }
}
