package com.github.zagum.switchicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the switch icon view: shows the icon opaque when enabled and faded when not. */
public class SwitchIconView extends ImageView {
    public SwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconEnabled(boolean enabled, boolean animate) {
        setAlpha(enabled ? 1f : .3f);
    }
}
