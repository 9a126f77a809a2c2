/*
 * Shows a Toggle as a grid item in the item_setting layout, with its image taken from a drawable
 * resource. The image is redrawn on each bind to match whether the toggle is on. toggle flips the
 * setting, and the presenter then rebinds the row.
 */
package app.system.settings.home.ui;

import ab.system.settings.R;
import ab.system.settings.helpers.IconLabelItem;
import ab.system.settings.toggle.Toggle;

import android.support.annotation.DrawableRes;

import com.github.zagum.switchicon.SwitchIconView;

import java.util.List;

class IconSwitchItem extends IconLabelItem {
    private final Toggle setting;

    IconSwitchItem(@DrawableRes final int iconRes, @android.support.annotation.Nullable final CharSequence label, final Toggle setting) {
        super(icon -> icon.setImageResource(iconRes), label);
        this.setting = setting;
    }

    @Override
    public void bindView(final IconLabelItemViewHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        // Only a SwitchIconView can show the on/off state; any other icon view keeps the plain
        // image.
        if (holder.icon instanceof SwitchIconView) {
            ((SwitchIconView) holder.icon).setIconEnabled(setting.isOn(), true);
        }
    }

    boolean isLoaded() {
        return setting.isLoaded();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_setting;
    }

    void toggle() {
        setting.toggle();
    }
}
