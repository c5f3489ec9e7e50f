/*
 * Holds shared V.b_2 wrappers built once when the class is initialised. Each wrapper pairs a fixed
 * integer key with one content singleton and false.
 */
package app.reel2;

public abstract class ReelComposables {
    public static final V.b_2 sendButtonLambda;
    public static final V.b_2 deleteDialogLambda;
    public static final V.b_2 captionLambda;
    public static final V.b_2 backButtonLambda;
    public static final V.b_2 deleteReelLambda;

    static {
        sendButtonLambda = new V.b_2(966781449, CommentSheetSlots.emptyCommentsItem, false);
        // The content here is ReelDialogContent.sendAction, kind 0; deleteReelLambda below wraps
        // deleteCommentAction, kind 1.
        deleteDialogLambda = new V.b_2(-80381513, ReelDialogContent.sendAction, false);
        captionLambda = new V.b_2(-1954441338, CommentSheetSlots.deleteButton, false);
        backButtonLambda = new V.b_2(-430678716, CommentSheetSlots.cancelButton, false);
        deleteReelLambda = new V.b_2(1083428639, ReelDialogContent.deleteCommentAction, false);
    }
}
