/*
 * Exercises the Log facade and LogTree: errors reach the CrashReporter tag with their stack trace
 * and throwable, plant refuses null, messages are formatted only when arguments are given, and an
 * explicit tag applies to one call only. RecordingTree records each log() call as its priority,
 * tag and message.
 */
package util.log;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
    /** Records each call that reaches log(). */
    private static class RecordingTree extends LogTree {
        final List<String> lines = new ArrayList<>();
        /**
         * When false, isLoggable refuses every call, which shows what LogTree does with a call it
         * will not log.
         */
        boolean loggable = true;

        @Override protected boolean isLoggable(String tag, int priority) {
            return loggable;
        }

        @Override protected void log(int priority, String tag, String message, Throwable t) {
            // Priorities follow android.util.Log numbering, so debug appears as 3 and error as 6.
            lines.add(priority + " " + tag + " " + message);
        }
    }

    @Test
    public void errorsReachTheCrashReporterWithTheirStackTraceAndDebugDoesNot() {
        // The application, started as Android starts it, has planted its release tree.
        Log.debug("found %d apps", 3);
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").isEmpty());

        IllegalStateException e = new IllegalStateException("boom");
        Log.error(e);
        List<ShadowLog.LogItem> reported = ShadowLog.getLogsForTag("CrashReporter");
        // One entry's message carries the stack trace text, and another carries the throwable
        // object itself.
        assertTrue(reported.stream().anyMatch(log -> log.type == android.util.Log.ERROR
                && log.msg.contains("java.lang.IllegalStateException: boom\n\tat util.log.LogTest.")));
        assertTrue(reported.stream().anyMatch(log -> log.throwable == e));
    }

    @Test
    public void plantRefusesNullAndAPlantedTreeGetsTheCallsAfterIt() {
        assertThrows(NullPointerException.class, () -> Log.plant(null));
        RecordingTree tree = new RecordingTree();
        Log.plant(tree);

        Log.debug("found %d apps", 3);
        Log.error(new Exception("x"));
        // The tag is null because none was set explicitly, and "%d" was filled with 3.
        assertEquals("3 null found 3 apps", tree.lines.get(0));
        assertTrue(tree.lines.get(1).startsWith("6 null java.lang.Exception: x\n\tat util.log.LogTest."));
    }

    @Test
    public void messagesAreFormattedOnlyWithArgsAndEmptyOnesAreDropped() {
        RecordingTree tree = new RecordingTree();
        // With no args the string is not formatted, so a lone % survives; with args, %% becomes %;
        // an empty message never reaches log().
        tree.debug("100%");
        tree.debug("%d%%", 50);
        tree.debug("");
        assertEquals(asList("3 null 100%", "3 null 50%"), tree.lines);
    }

    @Test
    public void anExplicitTagIsUsedOnceEvenWhenItsCallIsNotLogged() {
        RecordingTree tree = new RecordingTree();
        // The next call uses up explicitTag even when isLoggable refuses it, so the tag does not
        // carry over to "untagged".
        tree.explicitTag.set("Grid");
        tree.loggable = false;
        tree.debug("dropped");
        tree.loggable = true;
        tree.debug("untagged");
        tree.explicitTag.set("Grid");
        tree.debug("tagged");
        tree.debug("untagged");
        assertEquals(asList("3 null untagged", "3 Grid tagged", "3 null untagged"), tree.lines);
    }
}
