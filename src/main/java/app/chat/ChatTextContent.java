/*
 * Replays a PrivacyDialog call with the stored text, timestamp and action, taking the composer
 * from the first argument and passing the stored flags with bit 0 set through N.d_2.Z.
 */
package app.chat;

public final class ChatTextContent implements z5.e_2 {
    public final int $changed;
    public final z5.a_2 $onAction;
    public final long $timestamp;
    public final String $title;

    public ChatTextContent(String text, long timestamp, z5.a_2 onAction, int changed) {
        this.$title = text;
        this.$timestamp = timestamp;
        this.$onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        N.p_2 $composer = (N.p_2) p1;
        ((Integer) p2).intValue();
        MessagingUi.PrivacyDialog(this.$title, this.$timestamp, this.$onAction, $composer, N.d_2.Z(this.$changed | 1));
        return m5.p_2.a;
    }
}
