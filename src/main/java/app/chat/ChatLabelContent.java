/*
 * Supplies fixed pieces of chat screen content as two-argument lambdas keyed by an index. invoke
 * casts the first argument to the composer and the second to a Number holding change flags, then
 * switches on index: some cases call Material3.Icon with an image and a label, others call Material3.Text with a
 * fixed string. Every branch first tests whether its content may be skipped, and every call ends
 * by returning Unit.
 */
package app.chat;

import app.compose.Material3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.runtime.Composer;
import app.compose.ImageVectorBuilder;
import app.compose.VectorDefaults;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatLabelContent implements Function2<Object, Object, Unit> {
    /**
     * One shared instance per index from 0 to 12; index 12 has no case of its own and is served by
     * default.
     */
    public static final ChatLabelContent inboxBackIcon = new ChatLabelContent(0);
    public static final ChatLabelContent chatBackIcon = new ChatLabelContent(1);
    public static final ChatLabelContent moreOptionsIcon = new ChatLabelContent(2);
    public static final ChatLabelContent viewProfileLabel = new ChatLabelContent(3);
    public static final ChatLabelContent messageLabel = new ChatLabelContent(4);
    public static final ChatLabelContent unsendConfirmText = new ChatLabelContent(5);
    public static final ChatLabelContent removalNotice = new ChatLabelContent(6);
    public static final ChatLabelContent whoCanMessageMeIcon = new ChatLabelContent(7);
    public static final ChatLabelContent newMessageIcon = new ChatLabelContent(8);
    public static final ChatLabelContent whoCanMessageYouLabel = new ChatLabelContent(9);
    public static final ChatLabelContent unlockCreditsLabel = new ChatLabelContent(10);
    public static final ChatLabelContent newMessageBackIcon = new ChatLabelContent(11);
    public static final ChatLabelContent searchPlaceholder = new ChatLabelContent(12);
    public final int index;

    /**
     * Any index above 11 or below 0 behaves like searchPlaceholder, because only 0 to 11 have
     * cases.
     */
    public ChatLabelContent(int index) {
        this.index = index;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        switch (this.index) {
            case 0: {
                // The skip test: when $changed & 3 equals 2 and skipping is true, skipToGroupEnd() runs instead
                // of the content. For $changed = 6, 6 & 3 is 2, so skipping decides; for 7 the result
                // is 3 and the content is always emitted.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Indexes 0, 1 and 11 make identical calls, image the back arrow with label
                    // "Back".
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, $composer, 48, 12);
                }
                break;
            }
            case 1: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, $composer, 48, 12);
                }
                break;
            }
            case 2: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // the More icon is built once and cached
                    ImageVector moreVert = s4.d_2.e;
                    // Only when s4.d_2.e is null are the builders created; the assignment below
                    // stores the result there.
                    if (moreVert == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.MoreVert", false);
                        int fillType = VectorDefaults.fillType;
                        SolidColor solidColor = g0.GraphicsKt.S_2(g0.u_2.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Three groups of calls each begin with moveTo at x 12 and y 8, 10 and 16, then
                        // one curveToRelative and three reflectiveCurveToRelative calls, and end with close.
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 10.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 16.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        // pathBuilder.getNodes() and solidColor go to ImageVectorBuilder.addPath before build() on the builder
                        // produces the stored value.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                        moreVert = s4.d_2.e = imageVectorBuilder.build();
                    }
                    // Label "More" is passed with the same 48 and 12 as the other image cases.
                    Material3.Icon(moreVert, "More", null, 0L, $composer, 48, 12);
                }
                break;
            }
            case 3: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Text cases differ only in the string; each passes the composer with 6, 0 and
                    // 131070 and null or zero for every other argument.
                    Material3.Text("View profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 4: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Text("Message…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 5: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Text("Unsend message?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 6: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Text("It will be removed for both of you.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 7: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Indexes 7 and 8 take their images from the lock and edit icons rather than
                    // the back arrow.
                    Material3.Icon(LockKt.getLock(Icons.Filled.INSTANCE), "Who can message me", null, 0L, $composer, 48, 12);
                }
                break;
            }
            case 8: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Icon(EditKt.getEdit(Icons.Filled.INSTANCE), "New message", null, 0L, $composer, 48, 12);
                }
                break;
            }
            case 9: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Text("Who can message you?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 10: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Text("Credits to unlock chat", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
            case 11: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, $composer, 48, 12);
                }
                break;
            }
            default: {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Passes "Search @username" for index 12 and for any unmatched index.
                    Material3.Text("Search @username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                }
                break;
            }
        }
        // Every path reaches this return, including the skip branches.
        return Unit.INSTANCE;
    }
}
