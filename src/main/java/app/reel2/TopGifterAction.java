/*
 * Depending on kind, either removes the entries an IdMatchPredicate matches from a list, or
 * computes a ratio of credits to a top gifter's credits.
 */
package app.reel2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.valnolia.app.data.TopGifter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class TopGifterAction implements Function0<Object> {
    public final int kind;
    public final long credits;
    public final Object source;

    public TopGifterAction(long credits, TopGifter source) {
        // This constructor always selects the ratio branch, storing a TopGifter as the source.
        this.kind = 2;
        this.credits = credits;
        this.source = source;
    }

    public TopGifterAction(SnapshotStateList source, long credits, int kind) {
        this.kind = kind;
        this.source = source;
        this.credits = credits;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The predicate carries the stored credits value and the same kind, 0 or 1.
                IdMatchPredicate predicate = new IdMatchPredicate(this.credits, 0);
                CollectionsKt.removeAll((SnapshotStateList) this.source, predicate);
                return Unit.INSTANCE;

            case 1:
                IdMatchPredicate predicate2 = new IdMatchPredicate(this.credits, 1);
                CollectionsKt.removeAll((SnapshotStateList) this.source, predicate2);
                return Unit.INSTANCE;
                
            default:
                // Divides by the gifter's credits plus one, so a gifter with 0 credits gives a
                // divisor of 1. For example, 50 over 99 + 1 yields 0.5, which is then passed to
                // coerceIn along with 0 and 1.
                return RangesKt.coerceIn((float) this.credits / (((TopGifter) this.source).getCredits() + 1L), 0.0f, 1.0f);
        }
    }
}
