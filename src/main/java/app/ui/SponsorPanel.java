/*
 * Draws one of two panels picked by mode and casts content to match. Mode 0 expects a z5.a_2 and
 * draws a single z0.g button; any other mode expects an N.e0_2 and draws two w2.b tabs. A content
 * object of the wrong type throws ClassCastException.
 */
package app.ui;

import K.w2;
import K.z0;

public final class SponsorPanel implements z5.e_2 {
	public final int mode;
	public final Object content;
	public final N.a0_2 status;

	public SponsorPanel(Object obj, N.a0_2 ms, int i1) {
		super();
		this.mode = i1;
		this.content = obj;
		this.status = ms;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		N.p_2 c;
		switch (mode) {
			case 0: {
				c = (N.p_2) o;
				if ((((Number) o1).intValue() & 3) == 2 && c.B()) {
					c.P();
				} else {
					c.U(-184862805);
					z5.a_2 action = (z5.a_2) content;
					boolean bool2 = c.f(action);
					Object o2 = c.K();
					if (bool2 || o2 == N.l_2.a) {
						o2 = new RunAction(action, 0);
						c.e0(o2);
					}
					z5.a_2 btnAction = (z5.a_2) o2;
					c.p(false);
					// The third argument is true only while status holds null.
					z0.g(btnAction, null, (String) status.getValue() == null, null, null, null, null, null, null,
						PanelSingletons.submitLabel, c, 805306368, 506);
				}
				return m5.p_2.a;
			}
			default: {
				c = (N.p_2) o;
				if ((((Number) o1).intValue() & 3) == 2 && c.B()) {
					c.P();
				} else {
					N.e0_2 tabState = (N.e0_2) content;
					// Each tab's first argument is true when tabState.j() equals that tab's index;
					// a value such as 2 leaves both false.
					boolean bool3 = tabState.j() == 0;
					c.U(-378906505);
					Object o2 = c.K();
					N.U_2 empty = N.l_2.a;
					// The TabSelectors depend on no checked inputs, so each is created once, when
					// c.K() yields N.l_2.a, and is reused afterwards.
					if (o2 == empty) {
						o2 = new TabSelector(tabState, 0);
						c.e0(o2);
					}
					z5.a_2 click1 = (z5.a_2) o2;
					c.p(false);
					w2.b(bool3, click1, null, false, V.g_2.b(1671802646, new StateLabel(status, 2), c), null, 0L, 0L, null, c, 24624);
					bool3 = tabState.j() == 1;
					c.U(-378902633);
					Object o5 = c.K();
					if (o5 == empty) {
						o5 = new TabSelector(tabState, 1);
						c.e0(o5);
					}
					z5.a_2 click2 = (z5.a_2) o5;
					c.p(false);
					w2.b(bool3, click2, null, false, TabSingletons.secondTabLabel, null, 0L, 0L, null, c, 24624);
				}
				return m5.p_2.a;
			}
		}
	}
}
