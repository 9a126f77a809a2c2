/*
 * Builds the list of activities that answer a main launcher intent the first time it is asked for,
 * then keeps that list in memory for later calls.
 */
package ab.system.settings.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Lazily loads and caches the launchable activities. */
public final class LauncherAppCache {

    private static LauncherAppCache instance = null;
    private final Object lock = new Object();
    /**
     * Starts empty, and an empty list is what triggers a load, so a device that reports no
     * launcher activities gets queried again on every call.
     */
    private List<AppInfo> apps = new ArrayList<>();

    private LauncherAppCache() {
    }

    public static LauncherAppCache getInstance() {
        if (instance == null) {
            instance = new LauncherAppCache();
        }

        return instance;
    }

    private void loadApps(Context context) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities =
                context.getPackageManager().queryIntentActivities(mainIntent, 0);
        List<AppInfo> apps = new ArrayList<>(availableActivities.size());
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : availableActivities) {
            // Each AppInfo loads its label and icon right away, so this loop does the package
            // manager work for every app.
            apps.add(new AppInfo(info, packageManager));
        }
        setApps(apps);
    }

    private void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public List<AppInfo> getApps(Context context) {
        // The lock makes concurrent first calls load only once; the list returned is the cached
        // instance itself, not a copy, so all callers share it.
        synchronized (lock) {
            if (this.apps.isEmpty()) {
                loadApps(context);
            }
            return this.apps;
        }
    }
}
