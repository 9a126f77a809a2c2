/*
 * Launches SettingsActivity through Robolectric as Android would and checks its screen through
 * taps: the tile grid, the show touches switch, the overlay and app details screens, the share
 * menu and the rate dialog. Outcomes are read from the intents the activity starts and from log
 * lines under the Kits, Analytics and CrashReporter tags. Each step drains the main looper so that
 * posted work has run before anything is asserted.
 */
package app.system.settings.home.ui;

import static ab.system.settings.helpers.TestApps.LAUNCHER;
import static ab.system.settings.helpers.TestApps.addActivity;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import ab.system.settings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the app does, from its start as Android starts it, through taps on the real screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Both the share text and the store intent must carry exactly this link.
     */
    private static final String STORE_LINK = "https://store.example/app";
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void giveTheDeviceSomeApps() {
        // Runs before each test; the labels are added out of order, and one is capitalised, so the
        // chooser's sorting is exercised.
        addActivity(LAUNCHER, "com.example.beta", "beta");
        addActivity(LAUNCHER, "com.example.alpha", "Alpha");
        addActivity(LAUNCHER, "com.example.gamma", "gamma");
        // Answers only ACTION_SEND with text/plain, so chat is a share target and not a launcher
        // app.
        addActivity(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.example.chat", "chat");
    }

    @Test
    public void startShowsTheTilesInOrderInThreeColumns() {
        SettingsActivity activity = start();

        // Each class the activity hands over for starting is logged under Kits, in this order.
        assertEquals(asList("started com.b.a.a_2", "started com.b.a.c.a_2"), messages("Kits"));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("System Settings", activity.getSupportActionBar().getTitle());
        // The show touches tile is present only because start() wrote the setting first.
        assertEquals(asList("Show touches", "Draw over other apps", "Open settings info"), labels(grid(activity)));
        assertEquals(3, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void showTouchesTileShowsTheSettingAndATapFlipsIt() {
        SettingsActivity activity = start();
        // The icon's alpha shows the switch state, .3 when off and 1 when on; start() wrote 0, so
        // the icon begins faded.
        assertEquals(.3f, tile(activity, 0).findViewById(R.id.icon).getAlpha(), 0);

        // Each tap writes the flipped value to show_touches and redraws the tile: 0 becomes 1
        // here, and the second tap below turns it back to 0.
        tap(tile(activity, 0));
        assertEquals(1, Settings.System.getInt(resolver, "show_touches", -1));
        assertEquals(1f, tile(activity, 0).findViewById(R.id.icon).getAlpha(), 0);

        tap(tile(activity, 0));
        assertEquals(0, Settings.System.getInt(resolver, "show_touches", -1));
        assertEquals(.3f, tile(activity, 0).findViewById(R.id.icon).getAlpha(), 0);
    }

    @Test
    public void showTouchesTileIsLeftOutAndTheFailedReadReachesTheCrashReporter() {
        // The activity starts without show_touches being written, so reading that setting throws
        // SettingNotFoundException.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        // The failed read drops the show touches tile instead of showing it as off, leaving two
        // tiles.
        assertEquals(asList("Draw over other apps", "Open settings info"), labels(grid(activity)));
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").stream().anyMatch(
                log -> log.throwable instanceof Settings.SettingNotFoundException));
    }

    @Test
    public void drawOverOtherAppsTileOpensTheOverlayPermissionScreen() {
        SettingsActivity activity = start();
        // Position 1 is Draw over other apps in the three-tile grid that start() produces.
        tap(tile(activity, 1));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void openSettingsInfoTileListsTheAppsSortedAndOpensTheChosenAppsDetails() throws Exception {
        SettingsActivity activity = start();
        RecyclerView apps = openChooseAppDialog(activity);

        // Launcher apps are sorted ignoring case, so "Alpha" comes before "beta"; the app itself
        // is listed as System Settings, and chat, a share target only, is absent.
        assertEquals(asList("Alpha", "beta", "gamma", "System Settings"), labels(apps));
        assertEquals(2, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());

        // Position 1 is beta, so the details URI must carry package:com.example.beta.
        tap(apps.findViewHolderForAdapterPosition(1).itemView);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), details.getData());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsFiveColumnsAndTheDialogThree() throws Exception {
        SettingsActivity activity = start();
        // The land qualifier changes both grids: five columns on the main screen and three in the
        // chooser.
        assertEquals(5, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
        assertEquals(3, ((GridLayoutManager) openChooseAppDialog(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void shareItemSendsTheInviteWithTheStoreLink() {
        SettingsActivity activity = start();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Fills the share item's sub-menu with the targets, as a tap on it does.
        menu.performIdentifierAction(R.id.share, 0);
        SubMenu targets = menu.findItem(R.id.share).getSubMenu();
        // chat is the only installed ACTION_SEND text/plain target, so it is the first item.
        assertEquals("chat", targets.getItem(0).getTitle().toString());
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);

        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // The text is the invite message, then a colon and a newline, then STORE_LINK.
        assertEquals(activity.getString(R.string.invite_message) + ":\n" + STORE_LINK,
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateFiveStarsOpensTheStorePageAndIsTracked() {
        SettingsActivity activity = start();
        AlertDialog dialog = openRateDialog(activity);
        // Opening the dialog already logs the dialog/rate event; each button press appends its own
        // event after it.
        assertEquals(asList("category=dialog action=rate"), messages("Analytics"));
        assertEquals("Rate", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        assertEquals(activity.getString(R.string.rate_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText());

        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_LINK), store.getData());
        assertEquals(asList("category=dialog action=rate", "category=play_store_page action=rate_app"), messages("Analytics"));
    }

    @Test
    public void sendFeedbackMailsTheFeedbackAddressAndIsTracked() {
        SettingsActivity activity = start();
        AlertDialog dialog = openRateDialog(activity);
        assertEquals("Send feedback", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The negative button starts a mail ACTION_SEND to one feedback address, with the app name
        // in the subject.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Send feedback (System Settings)", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(asList("category=dialog action=rate", "category=apps action=send_feedback"), messages("Analytics"));
    }

    /**
     * Writes show_touches as 0 first so the setting exists and its tile is shown; setup runs the
     * lifecycle through resume, and idling then runs whatever was posted during it.
     */
    private SettingsActivity start() {
        Settings.System.putInt(resolver, "show_touches", 0);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * performClick must report that a listener handled the tap; idling afterwards lets results
     * such as a redrawn tile or an opened dialog land before the caller asserts.
     */
    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView grid(SettingsActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Works only for positions that have been laid out; any other position yields a null holder.
     */
    private static View tile(SettingsActivity activity, int position) {
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads each item's label in adapter order; every item must be laid out, which these short
     * lists are.
     */
    private static List<String> labels(RecyclerView recycler) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View item = recycler.findViewHolderForAdapterPosition(i).itemView;
            labels.add(((TextView) item.findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    /** Taps the Open settings info tile and waits until the apps, loaded off the main thread, show. */
    private static RecyclerView openChooseAppDialog(SettingsActivity activity) throws InterruptedException {
        // Position 2 is Open settings info; the dialog is taken to be the first fragment the
        // support manager holds.
        tap(tile(activity, 2));
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getView();
        // Polls up to 500 times at 10 ms intervals, about 5 seconds in all, idling the looper each
        // time so the loaded apps can post back and hide the progress bar.
        for (int i = 0; i < 500 && dialog.findViewById(R.id.progress_bar).getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());
        return dialog.findViewById(R.id.recycler_view);
    }

    private static AlertDialog openRateDialog(SettingsActivity activity) {
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.rate, 0));
        shadowOf(getMainLooper()).idle();
        // Takes the dialog shown most recently, so no other dialog may appear in between.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Collects the message of every log line under the tag, in logged order, so tests can compare
     * whole event sequences.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }
}
