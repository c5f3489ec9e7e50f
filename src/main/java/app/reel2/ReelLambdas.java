/*
 * Holds one shared V.b_2 wrapper, built once, around ReelDialogContent.backAction.
 */
package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelLambdas {
    public static final ComposableLambda deleteCommentLambda;

    static {
        deleteCommentLambda = ComposableLambdaKt.composableLambdaInstance(-497885882, false, ReelDialogContent.backAction);
    }
}
