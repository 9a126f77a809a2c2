/*
 * Sets up process-wide services as the app starts: first a static initialiser given this
 * application and two new instances, then the release log tree.
 */
package ab.system.settings.application;

import android.app.Application;

import util.log.Log;
import b.a.a.a.c_2;

public class SystemSettingsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        c_2.b(this, new com.b.a.a_2(), new com.b.a.c.a_2());
        // Planted after the initialiser, so ReleaseTree's forwarding calls run only once that
        // setup is done.
        Log.plant(new ReleaseTree());
    }
}
