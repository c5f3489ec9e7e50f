/*
 * Hands a request to the launcher, chosen by mode. Modes 0, 2 and any unlisted value send a
 * picker request for images only, mode 1 one for videos only, and mode 3 sends the READ_CONTACTS
 * permission string itself.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequest implements Function0<Unit> {
	public final int mode;
	public final ActivityResultLauncher launcher;

	public PermissionRequest(ActivityResultLauncher launcher, int mode) {
		this.mode = mode;
		this.launcher = launcher;
	}

	@Override
	public final Unit invoke() {
		Unit res;
		switch (mode) {
			case 0: {
				ActivityResultContracts.PickVisualMedia.VisualMediaType type = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
				// A new PickVisualMediaRequest is built on every call, so no request object is shared between
				// invocations.
				PickVisualMediaRequest request = new PickVisualMediaRequest();
				request.setMediaType$activity_release(type);
				launcher.launch(request);
				res = Unit.INSTANCE;
				break;
			}
			case 1: {
				ActivityResultContracts.PickVisualMedia.VisualMediaType type = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
				PickVisualMediaRequest request = new PickVisualMediaRequest();
				request.setMediaType$activity_release(type);
				launcher.launch(request);
				res = Unit.INSTANCE;
				break;
			}
			case 2: {
				ActivityResultContracts.PickVisualMedia.VisualMediaType type = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
				PickVisualMediaRequest request = new PickVisualMediaRequest();
				request.setMediaType$activity_release(type);
				launcher.launch(request);
				res = Unit.INSTANCE;
				break;
			}
			case 3:
				launcher.launch("android.permission.READ_CONTACTS");
				res = Unit.INSTANCE;
				break;
			default: {
				ActivityResultContracts.PickVisualMedia.VisualMediaType type = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
				PickVisualMediaRequest request = new PickVisualMediaRequest();
				request.setMediaType$activity_release(type);
				launcher.launch(request);
				res = Unit.INSTANCE;
				break;
			}
		}
		return res;
	}
}
