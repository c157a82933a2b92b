/*
 * Binder callback whose completion source receives the App Set ID result that its base class
 * decodes.
 */
package app.appset;

import tasks.CompletionSource;

public final class TaskAppSetIdCallback extends AppSetIdCallbackStub {
    public final CompletionSource task;

    public TaskAppSetIdCallback(CompletionSource task) {
        this.task = task;
    }
}
