/*
 * Holds one shared composable lambda, built once, around ReelDialogContent.backIcon: the back
 * arrow of a reel page opened on its own.
 */
package app.reel2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReelLambdas {
    public static final ComposableLambda backIconLambda;

    static {
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-497885882, false, ReelDialogContent.backIcon);
    }
}
