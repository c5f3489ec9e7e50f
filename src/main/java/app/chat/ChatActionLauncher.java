/*
 * Packs one of four user actions into a no-argument lambda. Each constructor fixes caseIndex and
 * spreads its arguments over the shared val$ fields, whose names fit only some cases, and invoke
 * casts them back according to caseIndex. Every case reads or sets mutable states, then builds a
 * coroutine object and hands it to Coroutines.launch with the stored scope.
 */
package app.chat;

import app.coroutines.Coroutines;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import app.profile.VerifyAccountAction;
import app.reel2.AddCommentAction;
import com.valnolia.app.MainActivity;
import com.valnolia.app.data.Comment;
import com.valnolia.app.data.Reel;
import com.valnolia.app.data.UserProfile;
import kotlin.text.StringsKt;

public final class ChatActionLauncher implements Function0<Unit> {
    // selects which action invoke() runs; set by the constructor used
    public final int caseIndex;
    public final Object val$activity;
    public final Object val$context;
    public final Object val$coroutineScope;
    public final Object val$currentUser;
    public final MutableState val$isVerifying;
    public final MutableState val$messageText;

    /**
     * caseIndex 3: val$messageText is set to true on invoke and val$currentUser is passed to
     * VerifyAccountAction.
     */
    public ChatActionLauncher(CoroutineScope scope, MutableState savingState, MutableState adSpaceEnabled, MutableState adDialogOpen, Context context, MainActivity activity) {
        this.caseIndex = 3;
        this.val$coroutineScope = scope;
        this.val$messageText = savingState;
        this.val$activity = activity;
        this.val$isVerifying = adSpaceEnabled;
        this.val$currentUser = adDialogOpen;
        this.val$context = context;
    }

    /**
     * caseIndex 0: uid is stored in val$activity and otherProfile in val$currentUser, which invoke
     * reads back as a String and a mutable state.
     */
    public ChatActionLauncher(CoroutineScope scope, MutableState messageText, MutableState sending, String uid, Context context, MutableState otherProfile) {
        this.caseIndex = 0;
        this.val$coroutineScope = scope;
        this.val$messageText = messageText;
        this.val$isVerifying = sending;
        this.val$activity = uid;
        this.val$context = context;
        this.val$currentUser = otherProfile;
    }

    /**
     * caseIndex 1: chatUnlock lands in val$currentUser and onSaved in val$activity.
     */
    public ChatActionLauncher(CoroutineScope scope, MutableState savingState, Integer chatUnlock, MutableState privacyState, Context context, Function0 onSaved) {
        this.caseIndex = 1;
        this.val$coroutineScope = scope;
        this.val$messageText = savingState;
        this.val$currentUser = chatUnlock;
        this.val$isVerifying = privacyState;
        this.val$context = context;
        this.val$activity = onSaved;
    }

    /**
     * caseIndex 2: the map sits in val$coroutineScope while the scope used to launch sits in
     * val$currentUser.
     */
    public ChatActionLauncher(SnapshotStateMap expandedReplies, CoroutineScope scope, MutableState commentText, MutableState replyTarget, Reel reel, UserProfile profile) {
        this.caseIndex = 2;
        this.val$coroutineScope = expandedReplies;
        this.val$currentUser = scope;
        this.val$messageText = commentText;
        this.val$isVerifying = replyTarget;
        this.val$activity = reel;
        this.val$context = profile;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.val$currentUser;
        switch (this.caseIndex) {
            case 0: {
                // The message text goes through StringsKt.trim first, and only that result decides
                // whether anything is sent.
                String text = StringsKt.trim((String) this.val$messageText.getValue()).toString();
                if (!text.isEmpty()) {
                    MutableState sending = this.val$isVerifying;
                    // Nothing launches when the text is empty or val$isVerifying already holds
                    // true; setting it to true first means further calls do nothing while it stays
                    // true.
                    if (!((Boolean) sending.getValue()).booleanValue()) {
                        sending.setValue(Boolean.TRUE);
                        String uid = (String) this.val$activity;
                        MutableState otherProfile = (MutableState) obj;
                        SendMessageCoroutine cmd = new SendMessageCoroutine(uid, text, (Context) this.val$context, this.val$messageText, otherProfile, sending, null);
                        Coroutines.launch((CoroutineScope) this.val$coroutineScope, null, null, cmd, 3);
                    }
                }
                break;
            }
            case 1: {
                MutableState saving = this.val$messageText;
                // Case 1 has no guard: the state in val$messageText is set to true and a new
                // coroutine starts on every call.
                saving.setValue(Boolean.TRUE);
                MutableState privacyState = this.val$isVerifying;
                SaveChatSettingsCoroutine cmd = new SaveChatSettingsCoroutine((Integer) obj, privacyState, (Context) this.val$context, (Function0) this.val$activity, saving, null);
                Coroutines.launch((CoroutineScope) this.val$coroutineScope, null, null, cmd, 3);
                return unit;
            }
            case 2: {
                String newText = StringsKt.trim((String) this.val$messageText.getValue()).toString();
                // The input is cleared and the pending parent comment reset to null before the
                // launch, using the values read just above.
                this.val$messageText.setValue("");
                MutableState replyingTo = this.val$isVerifying;
                Comment parent = (Comment) replyingTo.getValue();
                replyingTo.setValue(null);
                // replyToId is the parent's parentId, else the parent's own id, else null. Example: a
                // reply to a comment with id c1 and no parentId gives c1; a parent whose parentId
                // is c1 also gives c1.
                String replyToId = parent != null ? parent.getParentId() : null;
                if (replyToId == null && parent != null) {
                    replyToId = parent.getId();
                }
                // A non-null replyToId is marked true in the map held in val$coroutineScope before the
                // launch.
                if (replyToId != null) {
                    ((SnapshotStateMap) this.val$coroutineScope).put(replyToId, Boolean.TRUE);
                }

                AddCommentAction cmd = new AddCommentAction((Reel) this.val$activity, (UserProfile) this.val$context, newText, replyToId, parent, null);
                Coroutines.launch((CoroutineScope) obj, null, null, cmd, 3);
                return unit;
            }
            default: {
                // Like case 1, the default (caseIndex 3) sets val$messageText to true without a
                // guard.
                MutableState saving = this.val$messageText;
                saving.setValue(Boolean.TRUE);
                MutableState adDialogOpen = (MutableState) obj;
                VerifyAccountAction cmd = new VerifyAccountAction((MainActivity) this.val$activity, this.val$isVerifying, adDialogOpen, (Context) this.val$context, saving, null);
                Coroutines.launch((CoroutineScope) this.val$coroutineScope, null, null, cmd, 3);
                return unit;
            }
        }
        return unit;
    }
}
