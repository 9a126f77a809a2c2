/*
 * Fills SettingsActivity's recyclerView from the given view and clears it again on unbind.
 * findRequiredViewAsType fails with an error naming the field when the view is missing or has
 * another type.
 */
package app.system.settings.home.ui;

import ab.system.settings.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, final View source) {
        this.target = target;
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.recyclerView = null;
        target = null;
    }
}
