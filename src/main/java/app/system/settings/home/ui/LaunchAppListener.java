/*
 * Launches the app a user picks in the chooser dialog by pointing a PackageIntent at that app's
 * package and starting the resulting intent.
 */
package app.system.settings.home.ui;

import ab.system.settings.helpers.AppInfo;
import ab.system.settings.helpers.AppSelectListener;
import ab.system.settings.toggle.intent.PackageIntent;

import android.content.Context;

class LaunchAppListener implements AppSelectListener {
    private final Context context;
    private final PackageIntent packageIntent;

    LaunchAppListener(final Context context, final PackageIntent packageIntent) {
        // Keeps the application context, so the listener stored in the dialog holds no activity.
        this.context = context.getApplicationContext();
        this.packageIntent = packageIntent;
    }

    @Override
    public void onAppSelected(@android.support.annotation.NonNull final AppInfo appInfo) {
        // Overwrites the package on every pick, so one PackageIntent serves each selection.
        this.packageIntent.setPackageName(appInfo.getResolveInfo().activityInfo.packageName);
        context.startActivity(this.packageIntent.getIntent());
    }
}
