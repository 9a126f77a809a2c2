/*
 * Finds the label and icon views by id for an IconLabelItemViewHolder and stores them in its
 * public fields. findRequiredViewAsType fails if either view is absent or has the wrong class.
 * unbind nulls both fields and then the target, so the holder stops referencing the views.
 */
package ab.system.settings.helpers;

import ab.system.settings.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IconLabelItem$IconLabelItemViewHolder_ViewBinding implements Unbinder {
    private IconLabelItem.IconLabelItemViewHolder target;

    @UiThread
    public IconLabelItem$IconLabelItemViewHolder_ViewBinding(IconLabelItem.IconLabelItemViewHolder target, View view) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        target.label = null;
        target.icon = null;
        target = null;
    }
}
