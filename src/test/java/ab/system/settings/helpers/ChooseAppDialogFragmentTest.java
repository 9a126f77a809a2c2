/*
 * Calls ChooseAppDialogFragment.onClick directly, with null views and position 0, to check that it
 * claims only AppItem rows and hands their AppInfo to the listener once one is set.
 */
package ab.system.settings.helpers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppDialogFragmentTest {
    @Test
    public void onlyAppItemsAreHandledAndOnlyThoseReachTheListener() {
        ChooseAppDialogFragment dialog = new ChooseAppDialogFragment();
        // get(0) needs LauncherAppCache to hold at least one app on the Robolectric device.
        AppItem app = new AppItem(LauncherAppCache.getInstance().getApps(RuntimeEnvironment.getApplication()).get(0));
        IconLabelItem other = new IconLabelItem(icon -> { }, "not an app");
        assertTrue("an app item is handled with no listener set", dialog.onClick(null, null, app, 0));

        List<AppInfo> chosen = new ArrayList<>();
        dialog.setListener(chosen::add);
        // A non-app item is refused, and the listener, now set, must stay uncalled.
        assertFalse(dialog.onClick(null, null, other, 0));
        assertTrue(chosen.isEmpty());
        assertTrue(dialog.onClick(null, null, app, 0));
        assertEquals(asList(app.info), chosen);
    }
}
