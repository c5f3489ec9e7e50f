/*
 * Marks loading as true, then starts a RespondSponsorshipJob for the sponsorship through I5.I.A
 * with scope and 3; the job receives loading as well.
 */
package app.ui;

import android.content.Context;

import com.valnolia.app.data.Sponsorship;

public final class SponsorLauncher implements z5.a_2 {
	public final N5.c_2 scope;
	public final N.a0_2 loading;
	public final Sponsorship sponsorship;
	public final boolean refreshed;
	public final Context context;

	public SponsorLauncher(N5.c_2 vms, N.a0_2 ms, Sponsorship s1, boolean bool, Context cont) {
		this.scope = vms;
		this.loading = ms;
		this.sponsorship = s1;
		this.refreshed = bool;
		this.context = cont;
	}

	@Override
	public final Object invoke() {
		// Nothing checks loading first, so every invoke starts another job.
		loading.setValue(Boolean.TRUE);
		RespondSponsorshipJob rspinvsnipjob = new RespondSponsorshipJob(sponsorship, refreshed, context, loading, null);
		I5.I.A(scope, null, null, rspinvsnipjob, 3);
		return m5.p_2.a;
	}
}
