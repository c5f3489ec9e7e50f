/*
 * Supplies the fixed texts and icon buttons used by the reel dialogs as six shared singletons, one
 * per kind. Each invoke first checks the changed argument. If its low two bits equal 2 and
 * composer.getSkipping() returns true, only skipToGroupEnd() runs and nothing is emitted. Otherwise
 * kinds 0 and 2 (sendIcon, backIcon) emit an icon (Material3.Icon) with a short description, and the
 * other kinds a text through Material3.Text.
 */
package app.reel2;

import android.support.v4.media.session.b_2;
import app.compose.Material3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReelDialogContent implements Function2<Object, Object, Object> {
    public static final ReelDialogContent sendIcon = new ReelDialogContent(0);
    public static final ReelDialogContent deleteCommentTitle = new ReelDialogContent(1);
    public static final ReelDialogContent backIcon = new ReelDialogContent(2);
    public static final ReelDialogContent captionLabel = new ReelDialogContent(3);
    public static final ReelDialogContent deleteReelTitle = new ReelDialogContent(4);
    public static final ReelDialogContent deleteReelWarning = new ReelDialogContent(5);
    /**
     * Ranges from 0 to 5 as set by the singletons above; any value above 4 takes the default
     * branch.
     */
    public final int kind;

    public ReelDialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (this.kind) {
            case 0:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon comes from b_2.F() and the label is "Send".
                    Material3.Icon(b_2.F(), "Send", null, B3.b_2.a, composer, 3120, 4);
                }
                return Unit.INSTANCE;

            case 1:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Across the text kinds only the string changes; every other argument keeps
                    // the same fixed value.
                    Material3.Text("Delete comment?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;

            case 2:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same shape as kind 0, with the back-arrow icon and the label "Back".
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, g0.u_2.c, composer, 3120, 4);
                }
                return Unit.INSTANCE;

            case 3:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Caption", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;

            case 4:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Delete this reel?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;

            default:
                if ((((Number)arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 5, deleteReelWarning, lands here along with any kind not listed.
                    Material3.Text("The video, its comments and likes will be removed permanently. Showers already received stay in your earnings.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
