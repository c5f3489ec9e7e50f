/*
 * Orders comments either by like count or by creation time, chosen by kind. Both cases hand the
 * final numeric comparison to app.ui.comments.C_2.j.
 */
package app.reel2;

import com.valnolia.app.data.Comment;
import com.google.firebase.Timestamp;

import java.util.Comparator;

public final class CommentComparator implements Comparator {
    public final int kind;

    public CommentComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object objA, Object objB) {
        switch (this.kind) {
            case 0:
                // B's likes are passed first and A's second, the reverse of the argument order
                // used for timestamps below.
                return app.ui.comments.C_2.j(((Comment) objB).getLikes(), ((Comment) objA).getLikes());
            default:
                Timestamp createdA = ((Comment) objA).getCreatedAt();
                // A missing createdAt becomes Long.MAX_VALUE, the largest possible seconds value,
                // so two undated comments compare as equal.
                long ts = createdA != null ? createdA.getSeconds() : Long.MAX_VALUE;
                Timestamp createdB = ((Comment) objB).getCreatedAt();
                long ts2 = createdB != null ? createdB.getSeconds() : Long.MAX_VALUE;
                return app.ui.comments.C_2.j(ts, ts2);
        }
    }
}
