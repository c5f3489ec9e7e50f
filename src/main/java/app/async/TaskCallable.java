/*
 * The background half of AsyncTask (kind 0, the only one named): loads through the task's loader
 * and returns the result, which TaskFuture.done then posts to the main thread.
 */
package app.async;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
	public final AsyncTask task;
	public final int kind;

	public TaskCallable(AsyncTask task, int kind) {
		this.task = task;
		this.kind = kind;
	}

	@Override
	public final Object call() {
		return task.work.loadInBackground();
	}
}
