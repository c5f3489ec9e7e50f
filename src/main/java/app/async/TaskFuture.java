/*
 * Connects FutureTask completion to the owning AsyncTask: done() reads the outcome and posts it
 * unless the owner's cancelled flag is set.
 */
package app.async;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future that hands the outcome of the work to its owning task.
 */
public final class TaskFuture extends FutureTask {
	
	public final AsyncTask owner;
	
	public TaskFuture(AsyncTask owner, TaskCallable callable) {
		super(callable);
		this.owner = owner;
	}
	
	@Override
	public final void done() {
		try {
			// done() runs after completion, so get() returns at once; a failure in the work
			// surfaces as ExecutionException and is rethrown with its cause.
			final Object result = get();
			if(!owner.cancelled.get()) {
				owner.postResult(result);
			}
		}
		catch(InterruptedException ie) {
			Log.w("AsyncTask", ie);
		}
		catch(ExecutionException ee) {
			throw new RuntimeException("An error occurred while executing doInBackground()", ee.getCause());
		}
		catch(CancellationException ce) {
			// Cancelling only the future still posts null; setting owner.cancelled suppresses that
			// post.
			if(!owner.cancelled.get()) {
				owner.postResult(null);
			}
		}
		catch(Throwable t) {
			throw new RuntimeException("An error occurred while executing doInBackground()", t);
		}
	}
}
