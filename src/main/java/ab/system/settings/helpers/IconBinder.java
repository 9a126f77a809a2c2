/*
 * Lets each item decide how to fill the icon view it is handed during binding.
 */
package ab.system.settings.helpers;

import android.widget.ImageView;

public interface IconBinder {
    void bindIcon(ImageView icon);
}
