/*
 * Shows the launchable apps in a grid and reports the one the user taps. The constructor sets up a
 * selectable adapter that orders items by label, ignoring case. onCreate starts a background load
 * through LauncherAppCache, and the result is passed to showApps on the UI thread. onCreateView
 * binds the views and attaches the adapter. showApps hides progressBar, so it depends on
 * onCreateView having bound the views before the load finishes. Taps on app items go to the
 * listener given to setListener, if there is one.
 */
package ab.system.settings.helpers;

import ab.system.settings.R;
import ab.system.settings.collections.CollectionUtils;

import util.log.Log;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import bolts.Task;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

public class ChooseAppDialogFragment extends android.support.v4.app.DialogFragment implements FastAdapter.OnClickListener<IItem> {
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	/**
	 * Null until setListener is called; taps on apps are still consumed, but nobody is told.
	 */
	@Nullable private AppSelectListener listener;
	private final FastItemAdapter<IItem> adapter = new FastItemAdapter<>();

	public ChooseAppDialogFragment() {
		adapter.withSelectable(true);
		adapter.withOnClickListener(this);
		// Sort apps by label, ignoring case
		adapter.getItemAdapter().withComparator((left, right) -> {
			// Casts both sides to AppItem, so every item added to this adapter must be one.
			AppItem i1 = (AppItem) left, i2 = (AppItem) right;
			// String.valueOf turns a null label into "null", so an app with no label sorts as the
			// word "null" and does not throw.
			return String.valueOf(i1.info.getLabel())
					.compareToIgnoreCase(String.valueOf(i2.info.getLabel()));
		});
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context, not the activity, is what the background task uses for the
		// package manager query.
		Context context = getActivity().getApplicationContext();
		// Load the apps off the main thread, then show them on it
		Task.callInBackground(() -> {
			List<AppItem> apps = CollectionUtils.map(LauncherAppCache.getInstance().getApps(context),
					AppItem::new);
			Log.debug("found %d apps", apps.size());
			return apps;
		}).continueWith(this::showApps, Task.UI_THREAD_EXECUTOR);
	}

	@Override public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
		// App items return true to mark the click handled; any other item returns false.
		if (item instanceof AppItem) {
			if (listener != null) {
				listener.onAppSelected(((AppItem) item).info);
			}

			return true;
		}

		return false;
	}

	/**
	 * Runs on the UI thread; the result is the List<AppItem> built in onCreate, cast unchecked to
	 * List<IItem>, and clearing first keeps a repeated call from adding the same apps twice.
	 */
	Object showApps(Task task) {
		progressBar.setVisibility(View.GONE);
		adapter.clear();
		adapter.add((List<IItem>) task.getResult());
		// The continuation's own result is not used, so null is returned.
		return null;
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_fragment_choose_app, container, false);
		ButterKnife.bind(this, view);

		// Portrait gives two columns; landscape, or any other orientation value, gives three.
		int columns = getActivity().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT
				? 2
				: 3;
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		return view;
	}

	public void setListener(@Nullable AppSelectListener listener) {
		this.listener = listener;
	}
}
