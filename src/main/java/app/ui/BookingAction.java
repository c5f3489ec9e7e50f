/*
 * Starts a booking when invoked: a positive payment amount goes through PaymentCheckout, and
 * anything else goes straight to SponsorshipRequest. In both cases it first writes a status text
 * to bookingStatus, then passes the job with scope and 3 to I5.I.A, and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;

import java.util.List;

public final class BookingAction implements Function0<Unit> {
	public final long paymentAmount;
	public final MainActivity activity;
	public final CoroutineScope scope;
	public final MutableState bookingStatus;
	public final int quantity;
	public final Context context;
	public final String sponsorName;
	public final int durationDays;
	public final UserProfile profile;
	public final Function0 onDone;
	public final MutableState bookingState;
	public final MutableState paymentState;
	public final MutableState message;
	public final MutableState processing;

	/**
	 * Callers pass the state holders by position, so their order here decides which holder each
	 * job writes to.
	 */
	public BookingAction(long j, MainActivity activity, CoroutineScope vms, MutableState ms1, int i1, Context context, String sname, int duration, UserProfile userProfile, Function0 onDone, MutableState ms2, MutableState ms3, MutableState ms4, MutableState ms5) {
		super();
		this.paymentAmount = j;
		this.activity = activity;
		this.scope = vms;
		this.bookingStatus = ms1;
		this.quantity = i1;
		this.context = context;
		this.sponsorName = sname;
		this.durationDays = duration;
		this.profile = userProfile;
		this.onDone = onDone;
		this.bookingState = ms2;
		this.paymentState = ms3;
		this.message = ms4;
		this.processing = ms5;
	}

	@Override
	public final Unit invoke() {
		UserProfile userProfile = profile;
		// Zero or negative amounts take the else branch, so an amount of 0 books directly. A
		// positive amount with a null activity does nothing at all, not even a status update.
		if (paymentAmount > 0) {
			List items = SponsorConstants.items;
			if (activity != null) {
				bookingStatus.setValue("Opening payment\u2026");
				I5.I.A(scope, null, null,
					new PaymentCheckout(activity, quantity, context, bookingStatus, scope, sponsorName, durationDays, userProfile, onDone, bookingState, paymentState, message, processing, null),
					3
				);
			}
		} else {
			List items = SponsorConstants.items;
			bookingStatus.setValue("Booking\u2026");
			I5.I.A(scope, null, null,
				new SponsorshipRequest(sponsorName, durationDays, context, userProfile, onDone, bookingState, paymentState, message, processing, bookingStatus, null),
				3
			);
		}
		return Unit.INSTANCE;
	}
}
