/*
 * Calls tabState.k(0) for index 0 and tabState.k(1) for any other index, so index 5 still selects
 * 1.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelector implements Function0<Unit> {
	public final int index;
	public final MutableIntState tabState;

	public TabSelector(MutableIntState tabState, int index) {
		this.index = index;
		this.tabState = tabState;
	}

	@Override
	public final Unit invoke() {
		switch (index) {
			case 0:
				tabState.setIntValue(0);
				break;
			default:
				tabState.setIntValue(1);
				break;
		}
		return Unit.INSTANCE;
	}
}
