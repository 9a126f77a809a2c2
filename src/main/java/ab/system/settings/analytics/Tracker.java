/*
 * Declares the one call that records an event from a category and an action.
 */
package ab.system.settings.analytics;

import android.support.annotation.NonNull;

public interface Tracker {
	void track(@NonNull String category, @NonNull String action);
}
