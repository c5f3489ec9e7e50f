/*
 * Hands a request to launcher.a, chosen by mode. Modes 0, 2 and any unlisted value send an f.l_2
 * whose a field is g.d_2.a, mode 1 uses g.e_2.a, and mode 3 sends the READ_CONTACTS permission
 * string itself.
 */
package app.ui;

public final class PermissionRequest implements z5.a_2 {
	public final int mode;
	public final d.f_2 launcher;

	public PermissionRequest(d.f_2 launcher, int i1) {
		this.mode = i1;
		this.launcher = launcher;
	}

	@Override
	public final Object invoke() {
		m5.p_2 res;
		switch (mode) {
			case 0: {
				g.d_2 type = g.d_2.a;
				// A new f.l_2 is built on every call, so no request object is shared between
				// invocations.
				f.l_2 request = new f.l_2();
				request.a = type;
				launcher.a(request);
				res = m5.p_2.a;
				break;
			}
			case 1: {
				g.e_2 type = g.e_2.a;
				f.l_2 request = new f.l_2();
				request.a = type;
				launcher.a(request);
				res = m5.p_2.a;
				break;
			}
			case 2: {
				g.d_2 type = g.d_2.a;
				f.l_2 request = new f.l_2();
				request.a = type;
				launcher.a(request);
				res = m5.p_2.a;
				break;
			}
			case 3:
				launcher.a("android.permission.READ_CONTACTS");
				res = m5.p_2.a;
				break;
			default: {
				g.d_2 type = g.d_2.a;
				f.l_2 request = new f.l_2();
				request.a = type;
				launcher.a(request);
				res = m5.p_2.a;
				break;
			}
		}
		return res;
	}
}
