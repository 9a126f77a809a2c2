package ab.system.settings.application;

import util.log.LogTree;

/** Forwards everything above debug priority to the crash reporter. */
class ReleaseTree extends LogTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // 2 is verbose, 3 is debug
        if (priority == 2 || priority == 3) {
            return;
        }

        // Non-debug messages are passed on with their tag, which may be null. A throwable is also
        // forwarded on its own.
        com.b.a.a_2.f(priority, tag, message);

        if (t != null) {
            com.b.a.a_2.e(t);
        }
    }
}
