package util.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** A facility for logging. */
public abstract class LogTree {
    /**
     * One-shot tag for the next log call on this thread. tag() clears it once it is read.
     */
    final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    /** Log a debug {@link String} with optional format args. */
    public void debug(String message, Object... args) {
        prepareLog(android.util.Log.DEBUG, null, message, args);
    }

    /** Log an exception. */
    public void error(Throwable t) {
        prepareLog(android.util.Log.ERROR, t, null);
    }

    /**
     * Priority 3 is debug and 6 is error. An empty message counts as none. With no throwable as
     * well, nothing is logged. Otherwise the stack trace becomes the message or is appended to it.
     */
    private void prepareLog(int priority, Throwable t, String message, Object... args) {
        // Consume tag even when message is not loggable so that next message is correctly tagged.
        String tag = tag();

        if (!isLoggable(tag, priority)) {
            return;
        }
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (t == null) {
                return; // Swallow message if it's null and there's no throwable.
            }
            message = getStackTraceString(t);
        } else {
            // Formatting happens only when args are given, so a message containing '%' with no
            // args passes through unchanged.
            if (args.length > 0) {
                message = formatMessage(message, args);
            }
            if (t != null) {
                message += "\n" + getStackTraceString(t);
            }
        }

        log(priority, tag, message, t);
    }

    private String getStackTraceString(Throwable t) {
        // 256 is only the starting buffer size; the writer grows as needed.
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Returns the one-time tag if set and clears it. */
    String tag() {
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * Whether a message at {@code priority} should be logged.
     *
     * @deprecated Use {@link #isLoggable(String, int)}.
     */
    @Deprecated
    protected boolean isLoggable(int priority) {
        return true;
    }

    /**
     * Return whether a message at {@code priority} should be logged.
     *
     * @param tag The explicit tag for this log call. May be {@code null}.
     * @param priority The log priority.
     */
    protected boolean isLoggable(String tag, int priority) {
        // By default this defers to the deprecated overload, which accepts every priority.
        return isLoggable(priority);
    }

    /** Formats a log message with optional arguments. */
    protected String formatMessage(String message, Object[] args) {
        // String.format throws if the pattern doesn't match the args.
        return String.format(message, args);
    }

    /** Write a log message to its destination. Called for all level-specific methods by default. */
    protected abstract void log(int priority, String tag, String message, Throwable t);
}
