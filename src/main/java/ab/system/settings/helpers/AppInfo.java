/*
 * Wraps a resolved launcher activity and loads its label and icon once, in the constructor, so
 * later reads return the stored values without calling the package manager again.
 */
package ab.system.settings.helpers;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class AppInfo {
    private final CharSequence label;
    private final Drawable icon;
    private ResolveInfo resolveInfo;

    /**
     * Both loads run here, on whatever thread builds the AppInfo; LauncherAppCache does this
     * inside getApps, which the chooser calls in the background.
     */
    AppInfo(ResolveInfo resolveInfo, PackageManager packageManager) {
        this.resolveInfo = resolveInfo;
        this.label = this.resolveInfo.loadLabel(packageManager);
        this.icon = this.resolveInfo.loadIcon(packageManager);
    }

    Drawable getIcon() {
        return icon;
    }

    CharSequence getLabel() {
        return label;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
