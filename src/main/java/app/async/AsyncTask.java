/*
 * Wraps a work unit so its result reaches the main thread. The future built in the constructor
 * calls postResult when it completes, and postResult queues a ResultRunnable on a Handler bound to
 * the main looper. run() calls work.forceLoad() directly on the calling thread and does not go through the
 * future.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a unit of work and posts its result to the main (UI) thread.
 */
public final class AsyncTask implements Runnable {
	/**
	 * The handler which serves as our interface to the main (or UI) thread; created on first use.
	 */
	public static Handler mainHandler;
	/**
	 * The work unit which we're managing.
	 */
	public final AsyncTaskLoader work;
	
	public volatile int state;
	
	public final AtomicBoolean started;
	/**
	 * While set, no result is posted to the main thread.
	 */
	public final AtomicBoolean cancelled;
	/**
	 * The future which runs the work and reports its outcome back to this task.
	 */
	public final TaskFuture future;
	
	/**
	 * @param work
	 * 		The work unit to be performed.
	 */
	public AsyncTask(AsyncTaskLoader work) {
		this.work = work;
		this.state = 1;
		this.started = new AtomicBoolean();
		this.cancelled = new AtomicBoolean();
		// The callable and future are built after the flags so that anything they read from this
		// task is already assigned.
		this.future = new TaskFuture(this, new TaskCallable(this, 0));
	}
	
	/**
	 * Performs the work unit on the current thread.
	 */
	@Override
	public final void run() {
		work.forceLoad();
	}
	
	/**
	 * Posts the result to the main thread.
	 *
	 * @param result
	 * 		the result of the work, or null if it was cancelled
	 */
	public final void postResult(Object result) {
		final Handler handler;
		// The class lock makes concurrent first calls create one shared Handler; later calls only
		// read it.
		synchronized(AsyncTask.class) {
			if(mainHandler == null) {
				Looper mainLooper = Looper.getMainLooper();
				mainHandler = new Handler(mainLooper);
			}
			handler = mainHandler;
		}
		handler.post(new ResultRunnable(0, this, result));
	}
}
