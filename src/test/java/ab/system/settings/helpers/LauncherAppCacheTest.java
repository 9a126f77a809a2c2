/*
 * Checks that LauncherAppCache reads the launcher apps on its first getApps call and then hands
 * every caller that same list, so apps installed later stay unseen.
 */
package ab.system.settings.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherAppCacheTest {
    @Test
    public void appsAreLoadedOnceAndEveryCallerSharesTheList() {
        Context context = RuntimeEnvironment.getApplication();
        TestApps.addActivity(TestApps.LAUNCHER, "com.example.early", "early");
        List<AppInfo> first = LauncherAppCache.getInstance().getApps(context);
        TestApps.addActivity(TestApps.LAUNCHER, "com.example.late", "late");

        assertSame(first, LauncherAppCache.getInstance().getApps(context));
        // The size stays 2 and the first entry is "early", so "late", added after loading, never
        // entered the list.
        assertEquals(2, first.size());
        assertEquals("early", first.get(0).getLabel());
    }
}
