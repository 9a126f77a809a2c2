/*
 * Toggles the show_touches system setting, with 1 meaning on and 0 meaning off.
 */
package ab.system.settings.toggle;

import android.content.ContentResolver;
import android.support.annotation.NonNull;

public class TouchesToggle extends SettingToggle {
	public TouchesToggle(@NonNull ContentResolver resolver) {
		super(resolver, "show_touches", new int[] {1, 0});
	}
}
