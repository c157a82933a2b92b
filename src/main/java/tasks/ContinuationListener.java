/*
 * Bridges a finished task to the next step. onComplete posts work to executor that either copies
 * the finished task's outcome into result, or runs continuation and chains the task it returns.
 * Chaining adds a kind-0 listener to that task and then notifies it, so result completes once the
 * returned task does, whether it had already finished or finishes later.
 */
package tasks;

import java.util.concurrent.Executor;

import compat.IndexedContinuation;

/**
 * Listener of a completed task, run on executor. Kind 1 runs the continuation on it and completes
 * result with the outcome of the task the continuation returns; kind 0 completes result with the
 * task's own outcome.
 */
public final class ContinuationListener {
    public final Executor executor;
    public final IndexedContinuation continuation;
    public final PendingTask result;
    public final int kind;

    public ContinuationListener(Executor executor, IndexedContinuation continuation, PendingTask result, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.kind = kind;
    }

    public void onComplete(PendingTask task) {
        executor.execute(() -> {
            if (kind != 1) {
                if (task.isSuccessful()) {
                    result.setResult(task.getResult());
                } else {
                    result.setException(task.getException());
                }
                return;
            }
            PendingTask next;
            try {
                // A throw from the continuation or a null return fails result instead of escaping
                // into the executor. Completing result twice would throw, so each path returns
                // right after completing it.
                next = continuation.then(task);
            } catch (Exception e) {
                result.setException(e);
                return;
            }
            if (next == null) {
                result.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            next.listeners.add(new ContinuationListener(TaskRunners.immediate, continuation, result, 0));
            next.notifyListeners();
        });
    }
}
