/*
 * Owns one PendingTask and completes it by delegating to it, so a second setResult or setException
 * call throws IllegalStateException from the task.
 */
package tasks;

/** The side of a PendingTask that completes it. */
public final class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
