/*
 * Draws a booking button: each call either only runs c.skipToGroupEnd() or builds the button through Material3.Button. The
 * button gets a BookingAction as its action, an enabled flag worked out from the state holders, a
 * color from Material3.buttonColors, and a PayButtonContent label built from buyLabel, shortfall and total.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.Material3;
import androidx.compose.material3.ButtonColors;

import android.content.Context;

import com.valnolia.app.MainActivity;
import com.valnolia.app.data.UserProfile;
import app.compose.ComposableLambdas;

public final class BookingContent implements Function2 {
	public final boolean enabled;
	public final long shortfall;
	public final MainActivity activity;
	public final CoroutineScope scope;
	public final int buyCredits;
	public final String creatorUid;
	public final int days;
	public final Context context;
	public final UserProfile creator;
	public final Function0 onDone;
	public final MutableState statusState;
	public final MutableState uploading;
	public final MutableState brandState;
	public final MutableState textState;
	public final MutableState linkState;
	public final MutableState logoState;
	public final String buyLabel;
	public final long total;

	public BookingContent(boolean enabled, long shortfall, MainActivity activity, CoroutineScope scope, int buyCredits, String creatorUid, int days, Context context, UserProfile creator, Function0 onDone, MutableState statusState, MutableState uploading, MutableState brandState, MutableState textState, MutableState linkState, MutableState logoState, String buyLabel, long total) {
		super();
		this.enabled = enabled;
		this.shortfall = shortfall;
		this.activity = activity;
		this.scope = scope;
		this.buyCredits = buyCredits;
		this.creatorUid = creatorUid;
		this.days = days;
		this.context = context;
		this.creator = creator;
		this.onDone = onDone;
		this.statusState = statusState;
		this.uploading = uploading;
		this.brandState = brandState;
		this.textState = textState;
		this.linkState = linkState;
		this.logoState = logoState;
		this.buyLabel = buyLabel;
		this.total = total;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer c = (Composer) o;
		if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
			c.skipToGroupEnd();
		} else {
			// The flag is true only when enabled is set, statusState holds null and uploading
			// holds false.
			boolean buttonEnabled = false;
			if (enabled) {
				if ((String) statusState.getValue() == null) {
					if (!(Boolean) uploading.getValue()) buttonEnabled = true;
				}
			}
			ButtonColors colors = Material3.buttonColors(B3.b_2.a, 0L, c, 14);
			c.startReplaceGroup(-184871312);
			// A new BookingAction is built and stored with c.updateRememberedValue only when any of these checks
			// returns true or c.rememberedValue() yields Composer.Empty; otherwise the object from c.rememberedValue() is reused.
			boolean inputsChanged = c.changed(shortfall);
			inputsChanged |= c.changedInstance(activity);
			inputsChanged |= c.changedInstance(scope);
			inputsChanged |= c.changed(buyCredits);
			inputsChanged |= c.changed(creatorUid);
			inputsChanged |= c.changed(days);
			inputsChanged |= c.changedInstance(context);
			inputsChanged |= c.changedInstance(creator);
			inputsChanged |= c.changed(onDone);
			Object cached = c.rememberedValue();
			if (inputsChanged || cached == Composer.Companion.getEmpty()) {
				// The uploading flag only gates the button; the action gets the other states.
				cached = new BookingAction(shortfall, activity, scope, statusState, buyCredits, context, creatorUid, days, creator, onDone, brandState, textState, linkState, logoState);
				c.updateRememberedValue(cached);
			}
			Function0 action = (Function0) cached;
			c.endReplaceGroup();
			Material3.Button(action, null, buttonEnabled, null, colors, null, null, null, null,
				ComposableLambdas.remember(1481738110, new PayButtonContent(buyLabel, shortfall, total), c), c,
				805306368, 490);
		}
		return Unit.INSTANCE;
	}
}
