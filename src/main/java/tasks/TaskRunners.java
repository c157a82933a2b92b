/*
 * Holds one shared InlineExecutor, which ContinuationListener uses when forwarding a chained
 * task's outcome to its result.
 */
package tasks;

import concurrent.InlineExecutor;

/** Executors for task listeners: immediate runs a listener on the thread completing the task. */
public final class TaskRunners {
    public static final InlineExecutor immediate = new InlineExecutor();

    private TaskRunners() {
    }
}
