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

import com.a.a.h;
import com.a.a.l;
import com.a.a.m;

import java.util.List;

/**
 * Dialog showing launchable apps in a grid. A tap on an app item is passed to the listener.
 */
public class ChooseAppDialogFragment extends android.support.v4.a.a_2 implements h<l> {
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@Nullable private AppSelectListener listener;
	private final com.a.a.a.a.a_2<l> adapter = new com.a.a.a.a.a_2<>();

	public ChooseAppDialogFragment() {
		adapter.g(true);
		adapter.a(this);
		// Sort apps by label, ignoring case
		adapter.a().a((left, right) -> {
			// Assumes every adapter item is an AppItem. String.valueOf turns a null label into
			// "null" for comparison.
			AppItem i1 = (AppItem) left, i2 = (AppItem) right;
			return String.valueOf(i1.info.getLabel())
					.compareToIgnoreCase(String.valueOf(i2.info.getLabel()));
		});
	}

	@Override public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		// The application context keeps the background load from holding onto the activity.
		Context context = h().getApplicationContext();
		// Load the apps off the main thread, then show them on it
		c.a_2.e(() -> {
			// The first call fills the shared cache; later dialogs reuse that list.
			List<AppItem> apps = CollectionUtils.map(LauncherAppCache.getInstance().getApps(context),
					AppItem::new);
			Log.debug("found %d apps", apps.size());
			return apps;
		}).g(this::showApps, c.a_2.c_3);
	}

	/**
	 * Returns true for app items even when no listener is set. Returns false for anything else.
	 */
	@Override public boolean b(View v, m<l> adapter, l item, int position) {
		if (item instanceof AppItem) {
			if (listener != null) {
				listener.onAppSelected(((AppItem) item).info);
			}

			return true;
		}

		return false;
	}

	/**
	 * Hides the progress bar and replaces any earlier items with the loaded list.
	 */
	Object showApps(c.a_2 task) {
		progressBar.setVisibility(View.GONE);
		adapter.d();
		adapter.c((List<l>) task.c());
		return null;
	}

	@Nullable @Override public View c(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_fragment_choose_app, container, false);
		ButterKnife.bind(this, view);

		// Two columns in portrait, three otherwise.
		int columns = h().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT
				? 2
				: 3;
		recyclerView.setLayoutManager(new GridLayoutManager(g(), columns));
		// Item changes never resize the RecyclerView itself, so it can skip re-measuring.
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		return view;
	}

	public void setListener(@Nullable AppSelectListener listener) {
		this.listener = listener;
	}
}
