/*
 * Holds one shared V.b_2 wrapper, built once, around ReelDialogContent.backAction.
 */
package app.reel2;

public abstract class ReelLambdas {
    public static final V.b_2 deleteCommentLambda;

    static {
        deleteCommentLambda = new V.b_2(-497885882, ReelDialogContent.backAction, false);
    }
}
