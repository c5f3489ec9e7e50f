/*
 * Draws a booking button: each call either only runs c.P() or builds the button through z0.b. The
 * button gets a BookingAction as its action, an enabled flag worked out from the state holders, a
 * color from K.v_2.a, and a BookingButtonLabel built from title, sponsorId and timeoutMs.
 */
package app.ui;

import K.z0;

import android.content.Context;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;

public final class BookingContent implements z5.e_2 {
	public final boolean enabled;
	public final long sponsorId;
	public final MainActivity activity;
	public final N5.c_2 scope;
	public final int amount;
	public final String sponsorName;
	public final int days;
	public final Context context;
	public final UserProfile profile;
	public final z5.a_2 onDone;
	public final N.a0_2 bookingState;
	public final N.a0_2 paymentState;
	public final N.a0_2 message;
	public final N.a0_2 processing;
	public final N.a0_2 result;
	public final N.a0_2 dialogState;
	public final String title;
	public final long timeoutMs;

	public BookingContent(boolean i, long j, MainActivity activity, N5.c_2 vms, int i1, String sname, int duration, Context contextval, UserProfile userProfile, z5.a_2 onDone, N.a0_2 ms1, N.a0_2 ms2, N.a0_2 ms3, N.a0_2 ms4, N.a0_2 ms5, N.a0_2 ms6, String t1, long t2) {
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
		N.p_2 c = (N.p_2) o;
		if ((((Number) o1).intValue() & 3) == 2 && c.B()) {
			c.P();
		} else {
			// The flag is true only when enabled is set, bookingState holds null and paymentState
			// holds false.
			boolean compEnabled = false;
			if (enabled) {
				if ((String) bookingState.getValue() == null) {
					if (!(Boolean) paymentState.getValue()) compEnabled = true;
				}
			}
			u.d0_2 contrast = K.v_2.a;
			K.u_2 contentColor = K.v_2.a(B3.b_2.a, 0L, c, 14);
			c.U(-184871312);
			// A new BookingAction is built and stored with c.e0 only when any of these checks
			// returns true or c.K() yields N.l_2.a; otherwise the object from c.K() is reused.
			boolean bool = c.e(sponsorId);
			bool |= c.h(activity);
			bool |= c.h(scope);
			bool |= c.d(amount);
			bool |= c.f(sponsorName);
			bool |= c.d(days);
			bool |= c.h(context);
			bool |= c.h(profile);
			bool |= c.f(onDone);
			Object o7 = c.K();
			if (bool || o7 == N.l_2.a) {
				// Arguments map by position: sponsorId becomes paymentAmount and bookingState
				// becomes bookingStatus, while message, processing, result and dialogState fill
				// the action's bookingState, paymentState, message and processing.
				o7 = new BookingAction(sponsorId, activity, scope, bookingState, amount, context, sponsorName, days, profile, onDone, message, processing, result, dialogState);
				c.e0(o7);
			}
			z5.a_2 action = (z5.a_2) o7;
			c.p(false);
			z0.b(action, null, compEnabled, null, contentColor, null, null, null, null,
				V.g_2.b(1481738110, new BookingButtonLabel(title, sponsorId, timeoutMs), c), c,
				805306368, 490);
		}
		return m5.p_2.a;
	}
}
