/*
 * Starts a booking when invoked: a positive payment amount goes through PaymentCheckout, and
 * anything else goes straight to SponsorshipRequest. In both cases it first writes a status text
 * to statusState, then passes the job with scope and 3 to Coroutines.launch, and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;
import app.coroutines.Coroutines;

public final class BookingAction implements Function0<Unit> {
	public final long shortfall;
	public final MainActivity activity;
	public final CoroutineScope scope;
	public final MutableState statusState;
	public final int buyCredits;
	public final Context context;
	public final String creatorUid;
	public final int days;
	public final UserProfile creator;
	public final Function0 onDone;
	public final MutableState brandState;
	public final MutableState textState;
	public final MutableState linkState;
	public final MutableState logoState;

	/**
	 * Callers pass the state holders by position, so their order here decides which holder each
	 * job writes to.
	 */
	public BookingAction(long shortfall, MainActivity activity, CoroutineScope scope, MutableState statusState, int buyCredits, Context context, String creatorUid, int days, UserProfile creator, Function0 onDone, MutableState brandState, MutableState textState, MutableState linkState, MutableState logoState) {
		super();
		this.shortfall = shortfall;
		this.activity = activity;
		this.scope = scope;
		this.statusState = statusState;
		this.buyCredits = buyCredits;
		this.context = context;
		this.creatorUid = creatorUid;
		this.days = days;
		this.creator = creator;
		this.onDone = onDone;
		this.brandState = brandState;
		this.textState = textState;
		this.linkState = linkState;
		this.logoState = logoState;
	}

	@Override
	public final Unit invoke() {
		// Zero or negative amounts take the else branch, so an amount of 0 books directly. A
		// positive amount with a null activity does nothing at all, not even a status update.
		if (shortfall > 0) {
			if (activity != null) {
				statusState.setValue("Opening payment\u2026");
				Coroutines.launch(scope, null, null,
					new PaymentCheckout(activity, buyCredits, context, statusState, scope, creatorUid, days, creator, onDone, brandState, textState, linkState, logoState, null),
					3
				);
			}
		} else {
			statusState.setValue("Booking\u2026");
			Coroutines.launch(scope, null, null,
				new SponsorshipRequest(creatorUid, days, context, creator, onDone, brandState, textState, linkState, logoState, statusState, null),
				3
			);
		}
		return Unit.INSTANCE;
	}
}
