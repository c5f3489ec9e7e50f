/*
 * Calls tabState.k(0) for index 0 and tabState.k(1) for any other index, so index 5 still selects
 * 1.
 */
package app.ui;

public final class TabSelector implements z5.a_2 {
	public final int index;
	public final N.e0_2 tabState;

	public TabSelector(N.e0_2 tabState, int i1) {
		this.index = i1;
		this.tabState = tabState;
	}

	@Override
	public final Object invoke() {
		switch (index) {
			case 0:
				tabState.k(0);
				break;
			default:
				tabState.k(1);
				break;
		}
		return m5.p_2.a;
	}
}
