/*
 * Filters log calls by priority, then sends the tag and message, and separately any throwable, to
 * static calls on an outside class.
 */
package ab.system.settings.application;

import android.util.Log;

import util.log.LogTree;

/** Forwards everything above debug priority to the crash reporter. */
class ReleaseTree extends LogTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        com.b.a.a_2.f(priority, tag, message);

        // The throwable goes out on its own even though LogTree has already appended its stack
        // trace to the message text.
        if (t != null) {
            com.b.a.a_2.e(t);
        }
    }
}
