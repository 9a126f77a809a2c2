/*
 * Implements Tracker by wrapping each category and action pair in a new event object and passing
 * it to one instance that is fetched when the tracker is created.
 */
package ab.system.settings.analytics;

import android.support.annotation.NonNull;

import com.b.a.c.c_2;

public class AnalyticsTracker implements Tracker {
	private final com.b.a.c.a_2 analytics = com.b.a.c.a_2.c();

	@Override public void track(@NonNull String category, @NonNull String action) {
		c_2 event = new c_2();
		analytics.d(event.b(category).a(action));
	}
}
