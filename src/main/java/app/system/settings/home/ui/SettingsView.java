/*
 * Lets the presenter ask its activity to start intents or choose an app.
 */
package app.system.settings.home.ui;

import android.content.Intent;

interface SettingsView {
    void onChooseAppRequested();

    void launchIntent(@android.support.annotation.NonNull final Intent intent);
}
