/*
 * The minified build's AsyncTaskLoader (f4.d_2), as app.async.AsyncTask calls it: b() runs the
 * loader's pending task. androidx.loader keeps that step (executePendingTask) package-private, so
 * b() stands on the nearest public call, forceLoad().
 */
package f4;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class d_2<D> extends AsyncTaskLoader<D> {
	public d_2(Context context) {
		super(context);
	}

	public final void b() {
		forceLoad();
	}
}
