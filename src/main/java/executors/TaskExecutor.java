/*
 * Wraps an executor so that tasks run one at a time in the order they were enqueued. Each task is
 * wrapped to start the next one when it finishes, and the executor's own lock guards the queue and
 * the active task.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Serial executor: enqueued tasks run one after another, in order, on the executor it wraps
 * (androidx.activity.JobRunnable kind 9).
 */
public final class TaskExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Runnable active;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void enqueue(Runnable task) {
        // The wrapper starts the next task in a finally block, so a task that throws still moves
        // the queue on.
        queue.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // When a task is already running, its finally block will start this one, so only an idle
        // executor starts it here.
        if (active == null) {
            scheduleNext();
        }
    }

    @Override
    public void execute(Runnable task) {
        enqueue(task);
    }

    /**
     * When the queue is empty, active becomes null, so the next enqueue restarts the chain.
     */
    private synchronized void scheduleNext() {
        active = queue.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
