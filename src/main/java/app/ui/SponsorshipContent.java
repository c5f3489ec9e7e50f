/*
 * Defers one of two item render calls that share the same shape: a payload, a boolean flag, a
 * callback, the composer and N.d_2.Z of changed with its low bit set.
 */
package app.ui;

import app.screens.FrameExtractor;
import com.valnolia.app.data.Sponsorship;

public final class SponsorshipContent implements z5.e_2 {
    public final int variant;
    public final boolean flag;
    public final Object payload;
    public final m5.c_2 callback;

    public SponsorshipContent(Object obj, boolean z, m5.c_2 function, int i, int i2) {
        this.variant = i2;
        this.payload = obj;
        this.flag = z;
        this.callback = function;
        this.changed = i;
    }

    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.variant;
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                // Variant 0 needs a String payload and a callback that is also a z5.a_2. Every
                // other variant needs a Sponsorship payload and a z5.c_2 callback, or the casts
                // fail.
                SponsorScreens.FilterChip((String) this.payload, this.flag, (z5.a_2) this.callback, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = N.d_2.Z(this.changed | 1);
                FrameExtractor.sponsorshipItem((Sponsorship) this.payload, this.flag, (z5.c_2) this.callback, composer, updateChangedFlags);
                break;
        }
        return m5.p_2.a;
    }
}
