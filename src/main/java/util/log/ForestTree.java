package util.log;

/**
 * A view into all planted {@linkplain LogTree trees} for use as a {@link LogTree}.
 */
class ForestTree extends LogTree {
    @Override
    public void debug(String message, Object... args) {
        // The volatile array is read once per call, so a tree planted during the loop only gets
        // later calls.
        for (LogTree tree : Log.trees) {
            tree.debug(message, args);
        }
    }

    @Override
    public void error(Throwable t) {
        for (LogTree tree : Log.trees) {
            tree.error(t);
        }
    }

    /**
     * Never reached: debug and error are overridden to fan out and never reach prepareLog.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        throw new AssertionError("Missing override for log method.");
    }

}
