/*
 * Holds a one-shot outcome guarded by the object's own monitor. setResult or setException stores
 * it, marks the task complete, and then runs notifyListeners outside the lock. Listeners are
 * appended straight to the public list. One added after completion runs only when notifyListeners
 * is called again, as ContinuationListener does.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an asynchronous call: once complete it holds a result or an exception.
 * notifyListeners hands a complete task to the listeners added so far, each one time.
 */
public final class PendingTask {
    public final List<ContinuationListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static PendingTask failed(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }

    public static PendingTask succeeded(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    public void setResult(Object result) {
        synchronized (this) {
            // Completion happens once. A second setResult or setException, in any mix, throws and
            // leaves the stored outcome unchanged.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            complete = true;
        }
        notifyListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.exception = exception;
            complete = true;
        }
        notifyListeners();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before completion this returns null rather than throwing. After a failure it throws with the
     * stored exception as cause.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void notifyListeners() {
        List<ContinuationListener> pending;
        synchronized (this) {
            if (!complete) {
                return;
            }
            // Copying and clearing under the lock makes each listener run at most one time, even
            // if two threads notify together. Calling them outside the lock lets them complete
            // other tasks without holding this one.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ContinuationListener listener : pending) {
            listener.onComplete(this);
        }
    }
}
