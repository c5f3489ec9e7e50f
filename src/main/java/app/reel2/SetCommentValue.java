/*
 * Stores a comment in a shared state holder when invoked, but only if the canDelete flag captured at
 * construction was true.
 */
package app.reel2;

import com.valnolia.app.data.Comment;

public final class SetCommentValue implements kotlin.jvm.functions.Function0<Object> {
    public final boolean canDelete;
    public final Comment comment;
    public final androidx.compose.runtime.MutableState pendingDelete;

    public SetCommentValue(boolean canDelete, Comment comment, androidx.compose.runtime.MutableState pendingDelete) {
        this.canDelete = canDelete;
        this.comment = comment;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke() {
        // When canDelete is false the state keeps whatever value it already had, so the call changes
        // nothing.
        if (this.canDelete) {
            this.pendingDelete.setValue(this.comment);
        }
        return kotlin.Unit.INSTANCE;
    }
}
