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
    /**
     * Three constructors fix kind at 2, 0 and 3. The first takes kind as given, so it serves kind
     * 1 and the default branch, which handles any value other than 0 to 3.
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

    public StateActionRunner(CoroutineScope scope, MutableState state, Context context, String str, MutableState state2) {
        this.kind = 2;
        this.scope = scope;
        this.stateA = state;
        this.extra = context;
        this.stateC = str;
        this.stateB = state2;
    }

    public StateActionRunner(MutableState state, MutableState state2, MutableState state3, CoroutineScope viewModelScope, Context context) {
        this.kind = 0;
        this.scope = viewModelScope;
        this.stateA = state;
        this.stateB = state2;
        this.extra = context;
        this.stateC = state3;
    }

    public StateActionRunner(Comment comment, SnapshotStateMap valueMap, SnapshotStateMap valueMap2, CoroutineScope viewModelScope, Reel reel) {
        this.kind = 3;
        this.stateA = comment;
        this.stateB = valueMap;
        this.stateC = valueMap2;
        this.scope = viewModelScope;
        this.extra = reel;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                MutableState stateA = (MutableState) this.stateA;
                // A null parse result becomes 0, so the withdraw job is still started, with an
                // amount of 0.
                Long parsed = StringsKt.toLongOrNull((String) stateA.getValue());
                long longValue = parsed != null ? parsed.longValue() : 0L;
                Coroutines.launch(this.scope, null, null, new WithdrawAction(longValue, (MutableState) this.stateB, (Context) this.extra, (MutableState) this.stateC, null), 3);
                break;
            }
            case 1: {
                MutableState stateA = (MutableState) this.stateA;
                // Sets stateA to true and clears stateB before the job starts, so the job receives
                // them already reset.
                stateA.setValue(Boolean.TRUE);
                MutableState stateB = (MutableState) this.stateB;
                stateB.setValue(null);
                Coroutines.launch(this.scope, null, null, new CompleteProfile((MutableState) this.stateC, (MutableState) this.extra, stateB, stateA, null), 3);
                break;
            }
            case 2: {
                MutableState stateA = (MutableState) this.stateA;
                // stateA is set to false before the block job is handed off.
                stateA.setValue(Boolean.FALSE);
                String str = (String) this.stateC;
                MutableState stateB = (MutableState) this.stateB;
                Coroutines.launch(this.scope, null, null, new SetBlockedAction(stateB, (Context) this.extra, str, null), 3);
                break;
            }
            case 3: {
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
                MutableState stateA = (MutableState) this.stateA;
                // stateA is set to true before BuyBadgeAction is handed the other holders and the
                // context.
                stateA.setValue(Boolean.TRUE);
                Coroutines.launch(this.scope, null, null, new BuyBadgeAction((MutableState) this.stateB, (MutableState) this.stateC, (Context) this.extra, stateA, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
