/*
 * Records a like state for one comment in a shared map, keyed by the comment's id.
 */
package app.reel2;

import com.valnolia.app.data.Comment;
import X.v_2;

public final class CommentLikeStateAction implements z5.a_2 {
    public final int kind;
    public final v_2 likesMap;
    public final Comment comment;

    public CommentLikeStateAction(v_2 likesMap, Comment comment, int kind) {
        this.kind = kind;
        this.likesMap = likesMap;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stores FALSE and every other kind stores TRUE, so the two kinds write opposite
        // values under the same key.
        switch (this.kind) {
            case 0:
                // The id is read from the comment when invoke runs, not when the action is built.
                String id = this.comment.getId();
                Boolean value = Boolean.FALSE;
                likesMap.put(id, value);
                return m5.p_2.a;
            default:
                String idStr = this.comment.getId();
                Boolean valueObj = Boolean.TRUE;
                likesMap.put(idStr, valueObj);
                return m5.p_2.a;
        }
    }
}
