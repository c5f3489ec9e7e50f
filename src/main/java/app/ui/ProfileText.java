/*
 * Shows one line of profile text through Material3.Text: mode 0 builds it from "Sponsor " and the profile
 * name, and other modes show the earnings cap.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Material3;

import com.valnolia.app.data.UserProfile;


public final class ProfileText implements Function2 {
	public final int mode;
	public final UserProfile profile;

	public ProfileText(UserProfile profile, int mode) {
		super();
		this.mode = mode;
		this.profile = profile;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		String msg;
		Composer c = (Composer) o;
		if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
			c.skipToGroupEnd();
		} else {
			switch (mode) {
				case 0:
					msg = "Sponsor " + profile.getName();
					break;
				default:
					// Integer division drops the fraction, so 12345 paise shows as 123.
					msg = "Amount \u20b9 (max " + profile.getEarningsPaise() / 100 + ")";
					break;
			}
			Material3.Text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
		}
		return Unit.INSTANCE;
	}
}
