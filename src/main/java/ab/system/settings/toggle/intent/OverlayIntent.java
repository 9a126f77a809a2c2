/*
 * Supplies the overlay permission settings intent, or null before Android M, the API level that
 * added that settings action.
 */
package ab.system.settings.toggle.intent;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.M)
public class OverlayIntent implements IntentProvider  {
	private final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

	@Nullable @Override public Intent getIntent() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null : intent;
	}
}
