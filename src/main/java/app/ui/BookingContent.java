/*
 * Draws a booking button: each call either only runs c.skipToGroupEnd() or builds the button through z0.b. The
 * button gets a BookingAction as its action, an enabled flag worked out from the state holders, a
 * color from K.v_2.a, and a PayButtonContent label built from title, sponsorId and timeoutMs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import N.RuntimeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import K.z0;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import android.content.Context;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;

public final class BookingContent implements Function2 {
	public final boolean enabled;
	public final long sponsorId;
	public final MainActivity activity;
	public final CoroutineScope scope;
	public final int amount;
	public final String sponsorName;
	public final int days;
	public final Context context;
	public final UserProfile profile;
	public final Function0 onDone;
	public final MutableState bookingState;
	public final MutableState paymentState;
	public final MutableState message;
	public final MutableState processing;
	public final MutableState result;
	public final MutableState dialogState;
	public final String title;
	public final long timeoutMs;

	public BookingContent(boolean i, long j, MainActivity activity, CoroutineScope vms, int i1, String sname, int duration, Context contextval, UserProfile userProfile, Function0 onDone, MutableState ms1, MutableState ms2, MutableState ms3, MutableState ms4, MutableState ms5, MutableState ms6, String t1, long t2) {
		super();
		this.enabled = i;
		this.sponsorId = j;
		this.activity = activity;
		this.scope = vms;
		this.amount = i1;
		this.sponsorName = sname;
		this.days = duration;
		this.context = contextval;
		this.profile = userProfile;
		this.onDone = onDone;
		this.bookingState = ms1;
		this.paymentState = ms2;
		this.message = ms3;
		this.processing = ms4;
		this.result = ms5;
		this.dialogState = ms6;
		this.title = t1;
		this.timeoutMs = t2;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer c = (Composer) o;
		if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
			c.skipToGroupEnd();
		} else {
			// The flag is true only when enabled is set, bookingState holds null and paymentState
			// holds false.
			boolean compEnabled = false;
			if (enabled) {
				if ((String) bookingState.getValue() == null) {
					if (!(Boolean) paymentState.getValue()) compEnabled = true;
				}
			}
			PaddingValues contrast = ButtonDefaults.INSTANCE.getContentPadding();
			ButtonColors contentColor = K.v_2.a(B3.b_2.a, 0L, c, 14);
			c.startReplaceGroup(-184871312);
			// A new BookingAction is built and stored with c.e0 only when any of these checks
			// returns true or RuntimeKt.K(c) yields N.l_2.a; otherwise the object from RuntimeKt.K(c) is reused.
			boolean bool = c.changed(sponsorId);
			bool |= c.changedInstance(activity);
			bool |= c.changedInstance(scope);
			bool |= c.changed(amount);
			bool |= c.changed(sponsorName);
			bool |= c.changed(days);
			bool |= c.changedInstance(context);
			bool |= c.changedInstance(profile);
			bool |= c.changed(onDone);
			Object o7 = RuntimeKt.K(c);
			if (bool || o7 == N.l_2.a) {
				// Arguments map by position: sponsorId becomes paymentAmount and bookingState
				// becomes bookingStatus, while message, processing, result and dialogState fill
				// the action's bookingState, paymentState, message and processing.
				o7 = new BookingAction(sponsorId, activity, scope, bookingState, amount, context, sponsorName, days, profile, onDone, message, processing, result, dialogState);
				c.updateRememberedValue(o7);
			}
			Function0 action = (Function0) o7;
			c.endReplaceGroup();
			z0.b(action, null, compEnabled, null, contentColor, null, null, null, null,
				V.g_2.b(1481738110, new PayButtonContent(title, sponsorId, timeoutMs), c), c,
				805306368, 490);
		}
		return Unit.INSTANCE;
	}
}
