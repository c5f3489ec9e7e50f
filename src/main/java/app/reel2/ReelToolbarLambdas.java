package app.reel2;

public abstract class ReelToolbarLambdas {
    public static final V.b_2 reelMenuLambda;
    public static final V.b_2 commentLambda;
    public static final V.b_2 shareLambda;
    public static final V.b_2 likeLambda;
    public static final V.b_2 removeLambda;

    static {
        reelMenuLambda = new V.b_2(438770351, ReelDialogContent.captionAction, false);
        commentLambda = new V.b_2(545146773, CommentSheetSlots.cancelDialogButton, false);
        shareLambda = new V.b_2(-2072680098, CommentSheetSlots.cancelTextButton, false);
        likeLambda = new V.b_2(494047865, ReelDialogContent.deleteReelAction, false);
        removeLambda = new V.b_2(1573589912, ReelDialogContent.warningAction, false);
    }
}
