/*
 * Callback the app chooser calls with the AppInfo of the tapped item.
 */
package ab.system.settings.helpers;

import android.support.annotation.NonNull;

public interface AppSelectListener {
    void onAppSelected(@NonNull AppInfo appInfo);
}
