/*
 * Builds the intent that opens the settings screen for one app package.
 */
package ab.system.settings.toggle.intent;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.M)
public class AppDetailsIntent implements PackageIntent {
	/**
	 * One intent is reused, so each setPackageName call replaces the data on the same object that
	 * getIntent returns.
	 */
	private final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

	public AppDetailsIntent() {
		// NEW_TASK lets the intent be started from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Nullable @Override public Intent getIntent() {
		return intent;
	}

	@Override public void setPackageName(String packageName) {
		intent.setData(Uri.fromParts("package", packageName, null));
	}
}
