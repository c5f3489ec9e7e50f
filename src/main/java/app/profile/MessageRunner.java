/*
 * Bridges a two-argument callback to AppComposablesKt.FormatCountText. It casts the first argument
 * to N.p_2 and passes the stored time, text and flags along with it.
 */
package app.profile;

import app.profile.ui.AppComposablesKt;

public final class MessageRunner implements z5.e_2 {
    public final long time;
    public final String text;
    public final int flags;

    public MessageRunner(String str, long j, int i) {
        this.time = j;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags always have bit 1 set before they go through N.d_2.Z. For example,
        // flags 4 becomes 5.
        AppComposablesKt.FormatCountText(this.time, this.text, composer, N.d_2.Z(this.flags | 1));
        return m5.p_2.a;
    }
}
