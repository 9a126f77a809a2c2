/*
 * Fills the fragment's two view fields from the inflated layout, and findRequiredViewAsType fails
 * when a view id is missing or the view has the wrong class. unbind then clears both fields and
 * the target reference, so the fragment no longer holds those views.
 */
package ab.system.settings.helpers;

import ab.system.settings.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseAppDialogFragment_ViewBinding implements Unbinder {
	private ChooseAppDialogFragment target;

	@UiThread
	public ChooseAppDialogFragment_ViewBinding(ChooseAppDialogFragment target, View view) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'",
				RecyclerView.class);
		target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'",
				ProgressBar.class);
	}

	@Override
	public void unbind() {
		target.recyclerView = null;
		target.progressBar = null;
		target = null;
	}
}
