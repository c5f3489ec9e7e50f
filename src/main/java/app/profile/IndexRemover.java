/*
 * When invoked, removes the item at the stored index from the given X.s_2 list, then returns
 * m5.p_2.a.
 */
package app.profile;

public final class IndexRemover implements z5.a_2 {
    public final X.s_2 list;
    public final int index;

    public IndexRemover(X.s_2 vector, int i) {
        this.list = vector;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        this.list.remove(this.index);
        return m5.p_2.a;
    }
}
