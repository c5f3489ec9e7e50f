/*
 * Runs one of five actions chosen by kind. Each first updates shared state holders synchronously,
 * then hands a job built from the same holders to Coroutines.launch with the scope, so the holder updates happen
 * before the job is handed off. The fields are untyped slots whose meaning depends on kind. Each
 * constructor fills them in the layout that its kind's branch casts back out.
 */
package app.wallet;

import app.coroutines.Coroutines;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.valnolia.app.data.Comment;
import com.valnolia.app.data.Reel;

import app.chat.SetBlockedAction;
import app.reel2.SetCommentLikeJob;
import app.profile.BuyBadgeAction;
import app.auth.CompleteProfile;
import kotlin.text.StringsKt;

public final class StateActionRunner implements Function0<Unit> {
    /** Asks for a withdrawal of the typed rupees to the UPI id. */
    public static final int WITHDRAW = 0;
    /** The profile set-up form's Continue. */
    public static final int COMPLETE_PROFILE = 1;
    /** Blocks or unblocks a chat's other user. */
    public static final int TOGGLE_BLOCKED = 2;
    /** Likes or unlikes a comment. */
    public static final int TOGGLE_COMMENT_LIKE = 3;
    /** Pays the verification badge with credits (the default branch). */
    public static final int BUY_BADGE = 4;

    /**
     * Three constructors fix kind at TOGGLE_BLOCKED, WITHDRAW and TOGGLE_COMMENT_LIKE. The first
     * takes kind as given, so it serves COMPLETE_PROFILE and the default branch, BUY_BADGE, which
     * handles any value other than 0 to 3.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object extra;

    public StateActionRunner(CoroutineScope scope, MutableState state, MutableState state2, MutableState state3, Object extra, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = state3;
        this.extra = extra;
    }

    public StateActionRunner(CoroutineScope scope, MutableState menuOpen, Context context, String uid, MutableState blocked) {
        this.kind = TOGGLE_BLOCKED;
        this.scope = scope;
        this.stateA = menuOpen;
        this.extra = context;
        this.stateC = uid;
        this.stateB = blocked;
    }

    public StateActionRunner(MutableState amount, MutableState upiId, MutableState busy, CoroutineScope scope, Context context) {
        this.kind = WITHDRAW;
        this.scope = scope;
        this.stateA = amount;
        this.stateB = upiId;
        this.extra = context;
        this.stateC = busy;
    }

    public StateActionRunner(Comment comment, SnapshotStateMap likedMap, SnapshotStateMap countMap, CoroutineScope scope, Reel reel) {
        this.kind = TOGGLE_COMMENT_LIKE;
        this.stateA = comment;
        this.stateB = likedMap;
        this.stateC = countMap;
        this.scope = scope;
        this.extra = reel;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case WITHDRAW: {
                MutableState amount = (MutableState) this.stateA;
                // A null parse result becomes 0, so the withdraw job is still started, with an
                // amount of 0.
                Long parsed = StringsKt.toLongOrNull((String) amount.getValue());
                long amountRupees = parsed != null ? parsed.longValue() : 0L;
                Coroutines.launch(this.scope, null, null, new WithdrawAction(amountRupees, (MutableState) this.stateB, (Context) this.extra, (MutableState) this.stateC, null), 3);
                break;
            }
            case COMPLETE_PROFILE: {
                MutableState working = (MutableState) this.stateA;
                // Sets working to true and clears error before the job starts, so the job receives
                // them already reset.
                working.setValue(Boolean.TRUE);
                MutableState error = (MutableState) this.stateB;
                error.setValue(null);
                Coroutines.launch(this.scope, null, null, new CompleteProfile((MutableState) this.stateC, (MutableState) this.extra, error, working, null), 3);
                break;
            }
            case TOGGLE_BLOCKED: {
                MutableState menuOpen = (MutableState) this.stateA;
                // menuOpen is set to false before the block job is handed off.
                menuOpen.setValue(Boolean.FALSE);
                String uid = (String) this.stateC;
                MutableState blocked = (MutableState) this.stateB;
                Coroutines.launch(this.scope, null, null, new SetBlockedAction(blocked, (Context) this.extra, uid, null), 3);
                break;
            }
            case TOGGLE_COMMENT_LIKE: {
                Comment comment = (Comment) this.stateA;
                String id = comment.getId();
                SnapshotStateMap likedMap = (SnapshotStateMap) this.stateB;
                Boolean liked = (Boolean) likedMap.get(id);
                boolean wasLiked = liked != null ? liked.booleanValue() : false;
                // Flips the stored liked value, treating a missing entry as false. For example, no
                // entry and no count give liked true and count 1, while true and 5 give false and
                // 4.
                boolean nowLiked = !wasLiked;
                likedMap.put(comment.getId(), Boolean.valueOf(nowLiked));
                String countKey = comment.getId();
                SnapshotStateMap countMap = (SnapshotStateMap) this.stateC;
                Long count = (Long) countMap.get(comment.getId());
                long current = count != null ? count.longValue() : 0L;
                countMap.put(countKey, Long.valueOf(current + (wasLiked ? -1 : 1)));
                // The job receives the new liked value and the same two maps that were just
                // updated.
                Coroutines.launch(this.scope, null, null, new SetCommentLikeJob((Reel) this.extra, comment, nowLiked, likedMap, countMap, null), 3);
                break;
            }
            default: {
                MutableState saving = (MutableState) this.stateA;
                // saving is set to true before BuyBadgeAction is handed the other holders and the
                // context.
                saving.setValue(Boolean.TRUE);
                Coroutines.launch(this.scope, null, null, new BuyBadgeAction((MutableState) this.stateB, (MutableState) this.stateC, (Context) this.extra, saving, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
