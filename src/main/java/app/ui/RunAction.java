/*
 * Calls the wrapped action and returns m5.p_2.a; mode 0 and every other mode make the same call.
 */
package app.ui;

public final class RunAction implements z5.a_2 {
	public final int mode;
	public final z5.a_2 action;

	public RunAction(z5.a_2 action, int mode) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				action.invoke();
				break;
			default:
				action.invoke();
				break;
		}
		return m5.p_2.a;
	}
}
