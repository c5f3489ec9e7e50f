/*
 * Marks busy as true, then starts a RespondSponsorshipJob for the sponsorship through Coroutines.launch
 * with scope and 3; the job receives busy as well.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.valnolia.app.data.Sponsorship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Coroutines;

public final class RespondSponsorshipAction implements Function0<Unit> {
	public final CoroutineScope scope;
	public final MutableState busy;
	public final Sponsorship sponsorship;
	public final boolean accept;
	public final Context context;

	public RespondSponsorshipAction(CoroutineScope scope, MutableState busy, Sponsorship sponsorship, boolean accept, Context context) {
		this.scope = scope;
		this.busy = busy;
		this.sponsorship = sponsorship;
		this.accept = accept;
		this.context = context;
	}

	@Override
	public final Unit invoke() {
		// Nothing checks busy first, so every invoke starts another job.
		busy.setValue(Boolean.TRUE);
		RespondSponsorshipJob job = new RespondSponsorshipJob(sponsorship, accept, context, busy, null);
		Coroutines.launch(scope, null, null, job, 3);
		return Unit.INSTANCE;
	}
}
