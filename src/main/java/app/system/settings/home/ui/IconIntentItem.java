/*
 * Wraps an icon and optional label as a grid item whose click action comes from an IntentProvider;
 * the presenter checks hasIntent before keeping it and asks for the intent when it is clicked.
 */
package app.system.settings.home.ui;

import ab.system.settings.helpers.IconLabelItem;
import ab.system.settings.toggle.intent.IntentProvider;

import android.content.Intent;
import android.graphics.drawable.Drawable;

class IconIntentItem extends IconLabelItem {
    private final IntentProvider intentProvider;

    IconIntentItem(final Drawable drawable, @android.support.annotation.Nullable final CharSequence label, final IntentProvider intentProvider) {
        super(icon -> icon.setImageDrawable(drawable), label);
        this.intentProvider = intentProvider;
    }

    Intent createIntent() {
        return intentProvider.getIntent();
    }

    IntentProvider getIntentProvider() {
        return intentProvider;
    }

    /**
     * A null intent makes the presenter drop this item from the grid.
     */
    boolean hasIntent() {
        return intentProvider.getIntent() != null;
    }
}
