/*
 * Checks TouchesToggle against the show_touches system setting when that key has never been
 * written.
 */
package ab.system.settings.toggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingToggleTest {
    @Test
    public void aMissingKeyReadsOffAndUnloadedAndAToggleTurnsItOn() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Toggle toggle = new TouchesToggle(resolver);
        // With no stored value the read fails, so the toggle reports off and not loaded.
        assertFalse(toggle.isOn());
        assertFalse(toggle.isLoaded());

        // Toggling writes 1 to show_touches; the next read then finds the key, so the toggle ends
        // loaded and on.
        toggle.toggle();
        assertEquals(1, Settings.System.getInt(resolver, "show_touches", -1));
        assertTrue("a failed read is tried again", toggle.isLoaded());
        assertTrue(toggle.isOn());
    }
}
