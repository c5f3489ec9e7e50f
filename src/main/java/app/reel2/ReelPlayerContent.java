/*
 * Forwards captured arguments to AppComposablesKt.ReelPlayer each time it is invoked with a
 * composer. This lets the same player call be replayed with the same tag, the three flags,
 * modifier, shape and both callbacks.
 */
package app.reel2;

import app.profile.ui.AppComposablesKt;

public final class ReelPlayerContent implements z5.e_2 {
    public final String tag;
    public final boolean showBadge;
    public final boolean showTitle;
    public final boolean showCount;
    public final N.d0_2 modifier;
    public final z5.a_2 onClick;
    public final Z.q_2 shape;
    public final z5.a_2 onLongClick;
    public final int changed;

    public ReelPlayerContent(String tag, boolean showBadge, boolean showTitle, boolean showCount, N.d0_2 modifier, z5.a_2 onClick, Z.q_2 shape, z5.a_2 onLongClick, int changed) {
        this.tag = tag;
        this.showBadge = showBadge;
        this.showTitle = showTitle;
        this.showCount = showCount;
        this.modifier = modifier;
        this.onClick = onClick;
        this.shape = shape;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        // The second invoke argument is never read. The bits come only from the stored changed
        // value with bit 0 forced on, e.g. 2 becomes 3.
        int bits = N.d_2.Z(this.changed | 1);
        
        Z.q_2 shapeVal = this.shape;
        z5.a_2 longClickLambda = this.onLongClick;

        AppComposablesKt.ReelPlayer(this.tag, this.showBadge, this.showTitle, this.showCount, this.modifier, this.onClick, shapeVal, longClickLambda, composer, bits);
        return m5.p_2.a;
    }
}
