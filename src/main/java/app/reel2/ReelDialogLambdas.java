package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelToolbarLambdas {
    public static final ComposableLambda reelMenuLambda;
    public static final ComposableLambda commentLambda;
    public static final ComposableLambda shareLambda;
    public static final ComposableLambda likeLambda;
    public static final ComposableLambda removeLambda;

    static {
        reelMenuLambda = ComposableLambdaKt.composableLambdaInstance(438770351, false, ReelDialogContent.captionAction);
        commentLambda = ComposableLambdaKt.composableLambdaInstance(545146773, false, CommentSheetSlots.cancelDialogButton);
        shareLambda = ComposableLambdaKt.composableLambdaInstance(-2072680098, false, CommentSheetSlots.cancelTextButton);
        likeLambda = ComposableLambdaKt.composableLambdaInstance(494047865, false, ReelDialogContent.deleteReelAction);
        removeLambda = ComposableLambdaKt.composableLambdaInstance(1573589912, false, ReelDialogContent.warningAction);
    }
}
