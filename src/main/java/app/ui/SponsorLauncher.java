/*
 * Marks loading as true, then starts a RespondSponsorshipJob for the sponsorship through I5.I.A
 * with scope and 3; the job receives loading as well.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.valnolia.app.data.Sponsorship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SponsorLauncher implements Function0<Unit> {
	public final CoroutineScope scope;
	public final MutableState loading;
	public final Sponsorship sponsorship;
	public final boolean refreshed;
	public final Context context;

	public SponsorLauncher(CoroutineScope vms, MutableState ms, Sponsorship s1, boolean bool, Context cont) {
		this.scope = vms;
		this.loading = ms;
		this.sponsorship = s1;
		this.refreshed = bool;
		this.context = cont;
	}

	@Override
	public final Unit invoke() {
		// Nothing checks loading first, so every invoke starts another job.
		loading.setValue(Boolean.TRUE);
		RespondSponsorshipJob rspinvsnipjob = new RespondSponsorshipJob(sponsorship, refreshed, context, loading, null);
		I5.I.A(scope, null, null, rspinvsnipjob, 3);
		return Unit.INSTANCE;
	}
}
