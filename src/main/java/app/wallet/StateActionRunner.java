/*
 * Runs one of five actions chosen by kind. Each first updates shared state holders synchronously,
 * then hands a job built from the same holders to I.A with the scope, so the holder updates happen
 * before the job is handed off. The fields are untyped slots whose meaning depends on kind. Each
 * constructor fills them in the layout that its kind's branch casts back out.
 */
package app.wallet;

import I5.F_2;
import I5.I;

import N.a0_2;

import X.v_2;

import android.content.Context;

import com.valnolia.app.data.Comment;
import com.valnolia.app.data.Reel;

import app.chat.MessagingUi;
import app.chat.SetBlockedAction;
import app.reel2.SetCommentLikeJob;
import app.profile.BuyBadgeAction;
import app.auth.CompleteProfile;

public final class StateActionRunner implements z5.a_2 {
    /**
     * Three constructors fix kind at 2, 0 and 3. The first takes kind as given, so it serves kind
     * 1 and the default branch, which handles any value other than 0 to 3.
     */
    public final int kind;
    public final F_2 scope;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object extra;

    public StateActionRunner(F_2 scope, a0_2 state, a0_2 state2, a0_2 state3, Object extra, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = state3;
        this.extra = extra;
    }

    public StateActionRunner(F_2 scope, a0_2 state, Context context, String str, a0_2 state2) {
        this.kind = 2;
        this.scope = scope;
        this.stateA = state;
        this.extra = context;
        this.stateC = str;
        this.stateB = state2;
    }

    public StateActionRunner(a0_2 state, a0_2 state2, a0_2 state3, N5.c_2 viewModelScope, Context context) {
        this.kind = 0;
        this.scope = viewModelScope;
        this.stateA = state;
        this.stateB = state2;
        this.extra = context;
        this.stateC = state3;
    }

    public StateActionRunner(Comment comment, v_2 valueMap, v_2 valueMap2, N5.c_2 viewModelScope, Reel reel) {
        this.kind = 3;
        this.stateA = comment;
        this.stateB = valueMap;
        this.stateC = valueMap2;
        this.scope = viewModelScope;
        this.extra = reel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading the field makes sure WalletScreens is initialized.
                Object labels = WalletScreens.transactionTypeLabels;
                a0_2 stateA = (a0_2) this.stateA;
                // A null parse result becomes 0, so the withdraw job is still started, with an
                // amount of 0.
                Long parsed = H5.n_2.h0((String) stateA.getValue());
                long longValue = parsed != null ? parsed.longValue() : 0L;
                I.A((N5.c_2) this.scope, null, null, new WithdrawAction(longValue, (a0_2) this.stateB, (Context) this.extra, (a0_2) this.stateC, null), 3);
                break;
            }
            case 1: {
                a0_2 stateA = (a0_2) this.stateA;
                // Sets stateA to true and clears stateB before the job starts, so the job receives
                // them already reset.
                stateA.setValue(Boolean.TRUE);
                a0_2 stateB = (a0_2) this.stateB;
                stateB.setValue(null);
                I.A(this.scope, null, null, new CompleteProfile((a0_2) this.stateC, (a0_2) this.extra, stateB, stateA, null), 3);
                break;
            }
            case 2: {
                a0_2 stateA = (a0_2) this.stateA;
                // Reading the field makes sure MessagingUi is initialized.
                int zeroIndex = MessagingUi.zeroIndex;
                // stateA is set to false before the block job is handed off.
                stateA.setValue(Boolean.FALSE);
                String str = (String) this.stateC;
                a0_2 stateB = (a0_2) this.stateB;
                I.A(this.scope, null, null, new SetBlockedAction(stateB, (Context) this.extra, str, null), 3);
                break;
            }
            case 3: {
                Comment comment = (Comment) this.stateA;
                String id = comment.getId();
                v_2 likedMap = (v_2) this.stateB;
                Boolean liked = (Boolean) likedMap.get(id);
                boolean wasLiked = liked != null ? liked.booleanValue() : false;
                // Flips the stored liked value, treating a missing entry as false. For example, no
                // entry and no count give liked true and count 1, while true and 5 give false and
                // 4.
                boolean nowLiked = !wasLiked;
                likedMap.put(comment.getId(), Boolean.valueOf(nowLiked));
                String countKey = comment.getId();
                v_2 countMap = (v_2) this.stateC;
                Long count = (Long) countMap.get(comment.getId());
                long current = count != null ? count.longValue() : 0L;
                countMap.put(countKey, Long.valueOf(current + (wasLiked ? -1 : 1)));
                // The job receives the new liked value and the same two maps that were just
                // updated.
                I.A((N5.c_2) this.scope, null, null, new SetCommentLikeJob((Reel) this.extra, comment, nowLiked, likedMap, countMap, null), 3);
                break;
            }
            default: {
                a0_2 stateA = (a0_2) this.stateA;
                // stateA is set to true before BuyBadgeAction is handed the other holders and the
                // context.
                stateA.setValue(Boolean.TRUE);
                I.A(this.scope, null, null, new BuyBadgeAction((a0_2) this.stateB, (a0_2) this.stateC, (Context) this.extra, stateA, null), 3);
                break;
            }
        }
        return m5.p_2.a;
    }
}
