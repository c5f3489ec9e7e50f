/*
 * Depending on kind, either passes a list-like source and an IdMatchPredicate to n5.s_2.K, or
 * computes a ratio of credits to a top gifter's credits.
 */
package app.reel2;

import com.valnolia.app.data.TopGifter;

public final class TopGifterAction implements z5.a_2 {
    public final int kind;
    public final long credits;
    public final Object source;

    public TopGifterAction(long credits, TopGifter source) {
        // This constructor always selects the ratio branch, storing a TopGifter as the source.
        this.kind = 2;
        this.credits = credits;
        this.source = source;
    }

    public TopGifterAction(X.s_2 source, long credits, int kind) {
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
                n5.s_2.K((X.s_2) this.source, predicate);
                return m5.p_2.a;

            case 1:
                IdMatchPredicate predicate2 = new IdMatchPredicate(this.credits, 1);
                n5.s_2.K((X.s_2) this.source, predicate2);
                return m5.p_2.a;
                
            default:
                // Divides by the gifter's credits plus one, so a gifter with 0 credits gives a
                // divisor of 1. For example, 50 over 99 + 1 yields 0.5, which is then passed to
                // b_2.q along with 0 and 1.
                return android.support.v4.media.session.b_2.q((float) this.credits / (((TopGifter) this.source).getCredits() + 1L), 0.0f, 1.0f);
        }
    }
}
