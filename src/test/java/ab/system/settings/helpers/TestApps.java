/*
 * Lets tests register activities with Robolectric's package manager, so that queries for a given
 * intent, such as LAUNCHER, return them.
 */
package ab.system.settings.helpers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

/** Installs activities on Robolectric's device, as other apps would be. */
public final class TestApps {
    public static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    private TestApps() {
    }

    /**
     * Builds the smallest ResolveInfo a query result needs: the label comes from
     * nonLocalizedLabel, and the activity class is the package name plus ".Main", e.g.
     * "com.example.alpha.Main".
     */
    public static void addActivity(Intent intent, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
