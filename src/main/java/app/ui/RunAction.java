/*
 * Calls the wrapped action and returns Unit.INSTANCE; mode 0 and every other mode make the same call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0<Unit> {
	public final int mode;
	public final Function0 action;

	public RunAction(Function0 action, int mode) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public final Unit invoke() {
		switch (mode) {
			case 0:
				action.invoke();
				break;
			default:
				action.invoke();
				break;
		}
		return Unit.INSTANCE;
	}
}
