/*
 * The main-thread half of AsyncTask (kind 0, the only one named): hands the result to the task's
 * loader, which delivers it to its listener.
 */
package app.async;

public final class ResultRunnable implements Runnable {
	public final int kind;
	public final AsyncTask task;
	public final Object result;

	public ResultRunnable(int kind, AsyncTask task, Object result) {
		this.kind = kind;
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.work.deliverResult(result);
	}
}
