/*
 * Stores a comment in a shared state holder when invoked, but only if the visible flag captured at
 * construction was true.
 */
package app.reel2;

import com.valnolia.app.data.Comment;

public final class SetCommentValue implements kotlin.jvm.functions.Function0<Object> {
    public final boolean visible;
    public final Comment comment;
    public final androidx.compose.runtime.MutableState commentState;

    public SetCommentValue(boolean visible, Comment comment, androidx.compose.runtime.MutableState commentState) {
        this.visible = visible;
        this.comment = comment;
        this.commentState = commentState;
    }

    @Override
    public final Object invoke() {
        // When visible is false the state keeps whatever value it already had, so the call changes
        // nothing.
        if (this.visible) {
            this.commentState.setValue(this.comment);
        }
        return kotlin.Unit.INSTANCE;
    }
}
