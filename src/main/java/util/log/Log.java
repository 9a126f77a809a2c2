package util.log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;

/** Static entry point that forwards logging calls to all planted trees. */
public final class Log {
	private static final LogTree[] EMPTY_TREES = new LogTree[0];
	private static final List<LogTree> FOREST = new ArrayList<>();
	/**
	 * Readers iterate this array without locking. plant() replaces it with a new array and never
	 * changes an existing one, so a snapshot stays stable.
	 */
	static volatile LogTree[] trees = EMPTY_TREES;

	private static final LogTree ROOT = new ForestTree();

	private Log() {
		throw new AssertionError("No instances.");
	}

	/** Log a debug {@link String} with optional format args. */
	public static void debug(@NonNls String message, Object... args) {
		ROOT.debug(message, args);
	}

	/** Log an exception. */
	public static void error(Throwable e) {
		ROOT.error(e);
	}

	/** Adds a tree that receives all following logging calls. */
	public static void plant(LogTree tree) {
		if (tree == null) {
			throw new NullPointerException("tree == null");
		}

		// Planting the forest into itself would make each call forward to itself until the stack
		// overflows.
		if (tree == ROOT) {
			throw new IllegalArgumentException("Cannot plant Timber into itself.");
		}

		// The list is copied under the lock, so two concurrent plants cannot lose a tree.
		synchronized (FOREST) {
			FOREST.add(tree);
			trees = FOREST.toArray(new LogTree[FOREST.size()]);
		}
	}
}
