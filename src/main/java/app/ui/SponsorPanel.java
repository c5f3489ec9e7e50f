/*
 * Draws one of two panels picked by mode and casts content to match. Mode 0 expects the submit
 * action (a Function0) and draws a single Material3.TextButton; any other mode expects the selected tab (a
 * MutableIntState) and draws two Material3.Tab. A content object of the wrong type throws
 * ClassCastException.
 */
package app.ui;

import app.compose.Material3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.ComposableLambdas;

public final class SponsorPanel implements Function2 {
	public final int mode;
	public final Object content;
	public final MutableState status;

	public SponsorPanel(Object content, MutableState status, int mode) {
		super();
		this.mode = mode;
		this.content = content;
		this.status = status;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer c;
		switch (mode) {
			case 0: {
				c = (Composer) o;
				if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
					c.skipToGroupEnd();
				} else {
					c.startReplaceGroup(-184862805);
					Function0 action = (Function0) content;
					boolean actionChanged = c.changed(action);
					Object submitClick = c.rememberedValue();
					if (actionChanged || submitClick == Composer.Companion.getEmpty()) {
						submitClick = new RunAction(action, 0);
						c.updateRememberedValue(submitClick);
					}
					Function0 onSubmit = (Function0) submitClick;
					c.endReplaceGroup();
					// The third argument is true only while status holds null.
					Material3.TextButton(onSubmit, null, (String) status.getValue() == null, null, null, null, null, null, null,
						PanelSingletons.submitLabel, c, 805306368, 506);
				}
				return Unit.INSTANCE;
			}
			default: {
				c = (Composer) o;
				if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
					c.skipToGroupEnd();
				} else {
					MutableIntState tabState = (MutableIntState) content;
					// Each tab's first argument is true when tabState.getIntValue() equals that tab's index;
					// a value such as 2 leaves both false.
					boolean selected = tabState.getIntValue() == 0;
					c.startReplaceGroup(-378906505);
					Object firstTabClick = c.rememberedValue();
					Object empty = Composer.Companion.getEmpty();
					// The TabSelectors depend on no checked inputs, so each is created once, when
					// c.rememberedValue() yields Composer.Empty, and is reused afterwards.
					if (firstTabClick == empty) {
						firstTabClick = new TabSelector(tabState, 0);
						c.updateRememberedValue(firstTabClick);
					}
					Function0 selectFirstTab = (Function0) firstTabClick;
					c.endReplaceGroup();
					Material3.Tab(selected, selectFirstTab, null, false, ComposableLambdas.remember(1671802646, new StateLabel(status, 2), c), null, 0L, 0L, null, c, 24624);
					selected = tabState.getIntValue() == 1;
					c.startReplaceGroup(-378902633);
					Object secondTabClick = c.rememberedValue();
					if (secondTabClick == empty) {
						secondTabClick = new TabSelector(tabState, 1);
						c.updateRememberedValue(secondTabClick);
					}
					Function0 selectSecondTab = (Function0) secondTabClick;
					c.endReplaceGroup();
					Material3.Tab(selected, selectSecondTab, null, false, TabSingletons.secondTabLabel, null, 0L, 0L, null, c, 24624);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
