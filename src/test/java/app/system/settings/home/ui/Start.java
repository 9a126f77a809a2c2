package app.system.settings.home.ui;

import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ab.system.settings.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, its host here, as Android starts it, and prints what the settings
 * screen shows. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // As on a device, where show_touches is set and off until the user turns it on.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "show_touches", 0);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        System.out.println("[" + activity.getSupportActionBar().getTitle() + "]");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View icon = grid.getChildAt(i).findViewById(R.id.icon);
            TextView label = grid.getChildAt(i).findViewById(R.id.label);
            String state = label.getText().equals(activity.getString(R.string.show_touches))
                    ? (icon.getAlpha() == 1f ? " (switch on)" : " (switch off)") : "";
            System.out.println("  tile: " + label.getText() + state);
        }
    }
}
