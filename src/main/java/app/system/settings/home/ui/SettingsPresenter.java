/*
 * Builds and drives the settings grid. setupRecycler creates a selectable adapter, fills it with
 * one switch item and two intent items, drops any item that cannot work here, and lays them out in
 * a grid. A click flips a switch and refreshes its row, or starts an intent through the view;
 * PackageIntent providers are routed through the app chooser dialog first. The menu side prepares
 * the share intent, warms the launcher app cache in the background, and shows a rate dialog whose
 * buttons open the store page or a feedback message, each logged through the tracker.
 */
package app.system.settings.home.ui;

import ab.system.settings.R;
import ab.system.settings.analytics.AnalyticsTracker;
import ab.system.settings.analytics.Tracker;
import ab.system.settings.collections.CollectionUtils;
import ab.system.settings.helpers.ChooseAppDialogFragment;
import ab.system.settings.helpers.LauncherAppCache;
import ab.system.settings.toggle.Toggle;
import ab.system.settings.toggle.TouchesToggle;
import ab.system.settings.toggle.intent.AppDetailsIntent;
import ab.system.settings.toggle.intent.IntentProvider;
import ab.system.settings.toggle.intent.OverlayIntent;
import ab.system.settings.toggle.intent.PackageIntent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;

import bolts.Task;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SettingsPresenter {
    /**
     * Held weakly so this presenter never by itself keeps the view alive.
     */
    private final WeakReference<SettingsView> viewRef;
    /**
     * One dialog instance is reused for every chooser request; its listener is replaced on each
     * PackageIntent click.
     */
    private final ChooseAppDialogFragment chooseAppDialog;
    /**
     * Static, so it is shared by all presenters; setupShare calls getApps on it in a background
     * task.
     */
    static LauncherAppCache appsHelper = LauncherAppCache.getInstance();
    private final Tracker tracker;

    SettingsPresenter(final SettingsView view) {
        tracker = new AnalyticsTracker();
        chooseAppDialog = new ChooseAppDialogFragment();
        viewRef = new WeakReference<>(view);
    }

    private void loadItems(final Activity context, final FastItemAdapter<IItem> adapter) {
        final List<IItem> data = new ArrayList<>();

        // Given the activity's content resolver to reach the setting.
        final Toggle touchesToggle = new TouchesToggle(context.getContentResolver());

        data.add(new IconSwitchItem(R.drawable.ic_touch_black_24dp,
                context.getString(R.string.show_touches),
                touchesToggle));


        final Drawable overlayIcon = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_apps_black_24dp);
        data.add(new IconIntentItem(overlayIcon, context.getString(R.string.draw_over_other_apps), new OverlayIntent()));

        final Drawable appDetailsIcon = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_settings_applications_black_24dp);
        data.add(new IconIntentItem(appDetailsIcon, context.getString(R.string.open_settings_info), new AppDetailsIntent()));

        // Removes every item that isItemAvailable rejects, e.g. the touches switch when its Toggle
        // reports not loaded, or an intent item whose provider returns null.
        CollectionUtils.retainMatching(data, i -> isAvailable(i));

        adapter.set(data);
    }

    /**
     * Any other item type counts as not available, so the filter removes it.
     */
    private static boolean isItemAvailable(final IItem item) {
        boolean available = false;
        if (item instanceof IconSwitchItem) {
            available = ((IconSwitchItem) item).isLoaded();
        } else if (item instanceof IconIntentItem) {
            available = ((IconIntentItem) item).hasIntent();
        }
        return available;
    }

    private int getSpanCount(final Activity activity) {
        final boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Three columns in portrait and five in any other orientation, such as landscape; the
        // value is read once, at setup.
        return isPortrait ? 3 : 5;
    }

    private boolean handleItemClick(final Context context, final IItem item, final IAdapter<IItem> itemAdapter, final int position) {
        // Returning true consumes the click; false is returned for any other item type.
        if (item instanceof IconSwitchItem) {
            ((IconSwitchItem) item).toggle();
            final FastAdapter adapter = itemAdapter.getFastAdapter();
            // Rebinding the clicked row calls bindView again, which moves the switch icon to the
            // toggle's new state.
            if (adapter instanceof FastItemAdapter) {
                ((FastItemAdapter) adapter).notifyAdapterItemChanged(position);
            }
            return true;
        } else if (item instanceof IconIntentItem) {
            final IntentProvider intentProvider = ((IconIntentItem) item).getIntentProvider();
            // A PackageIntent needs a target package first, so the chooser dialog is shown;
            // LaunchAppListener then sets the package and starts the intent once an app is picked.
            if (intentProvider instanceof PackageIntent) {
                chooseAppDialog.setListener(new LaunchAppListener(context, (PackageIntent) intentProvider));
                viewRef.get().onChooseAppRequested();
            } else
                viewRef.get().launchIntent(((IconIntentItem) item).createIntent());
            return true;
        }
        return false;
    }

    private void openStorePage(final Activity activity) {
        final Intent openStorePageIntent = new Intent(Intent.ACTION_VIEW);
        openStorePageIntent.setData(Uri.parse("https://store.example/app"));
        activity.startActivity(openStorePageIntent);
        tracker.track("play_store_page", "rate_app");
    }

    private void sendFeedback(final Activity activity) {
        final Intent sendFeedbackIntent = new Intent(Intent.ACTION_SEND);
        sendFeedbackIntent.setType("text/plain");
        // The subject is the send_feedback string followed by the app name in brackets, e.g. "Send
        // feedback (Settings)" when those are the two strings.
        final String subject = String.format(Locale.getDefault(),
                "%s (%s)", activity.getString(R.string.send_feedback),
                activity.getString(R.string.app_name));
        sendFeedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        sendFeedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(sendFeedbackIntent);
        tracker.track("apps", "send_feedback");
    }

    void showChooseAppDialog(final SettingsActivity activity) {
        // The listener must already have been set by a PackageIntent click before the dialog is
        // shown.
        chooseAppDialog.show(activity.getSupportFragmentManager(), null);
    }

    void setupShare(final Activity activity, final ShareActionProvider share) {
        final Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
        // The share text is the invite message, a colon, a newline, then the store link.
        shareAppIntent.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(), "%s:\n%s", activity.getString(R.string.invite_message), "https://store.example/app"));
        shareAppIntent.setType("text/plain");
        share.setShareIntent(shareAppIntent);

        final Context context = activity.getApplicationContext();
        // Loads the launcher apps on a Bolts background thread using the application context, so
        // the menu setup does not wait; the result is not used here.
        Task.callInBackground(() -> appsHelper.getApps(context));
    }

    void setupRecycler(final Activity activity, final RecyclerView recyclerView) {
        final FastItemAdapter<IItem> adapter = new FastItemAdapter<>();
        // Selection happens on long press, so a short click reaches the click listener as a plain
        // action.
        adapter.withSelectable(true);
        adapter.withSelectOnLongClick(true);

        // Uses the application context because LaunchAppListener keeps it for startActivity.
        final Context context = activity.getApplicationContext();
        adapter.withOnClickListener((view, itemAdapter, item, position) ->
                onItemClick(context, view, itemAdapter, item, position));

        // Items are loaded before the adapter is attached, so the first layout already shows the
        // filtered list.
        loadItems(activity, adapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, getSpanCount(activity)));
        recyclerView.setAdapter(adapter);
    }

    void showRateDialog(final Activity activity) {
        // Logged when the dialog opens, before either button is chosen.
        tracker.track("dialog", "rate");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_5_stars, (dialogInterface, which) -> onRateClicked(activity, dialogInterface, which))
                .setNegativeButton(R.string.send_feedback, (dialogInterface, which) -> onFeedbackClicked(activity, dialogInterface, which))
                .create()
                .show();
    }

    /**
     * The dialog arguments are unused; both buttons simply delegate.
     */
    private void onRateClicked(final Activity activity, final DialogInterface dialogInterface, final int which) {
        openStorePage(activity);
    }

    private void onFeedbackClicked(final Activity activity, final DialogInterface dialogInterface, final int which) {
        sendFeedback(activity);
    }

    /**
     * Bridges the FastAdapter click listener to handleItemClick, dropping the clicked view.
     */
    private boolean onItemClick(final Context context, final View view, final IAdapter itemAdapter,
                                final IItem item, final int position) {
        return handleItemClick(context, item, itemAdapter, position);
    }

    /**
     * Instance wrapper used as the retainMatching predicate.
     */
    private boolean isAvailable(final IItem item) {
        return isItemAvailable(item);
    }
}
