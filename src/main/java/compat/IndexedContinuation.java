/*
 * Inspects a finished task and, for a narrow set of failures, replaces it with the id read from
 * local storage. Successful tasks and all other failures pass through unchanged.
 */
package compat;

import com.google.android.gms.common.api.ApiException;

import app.appset.AppSetIdProvider;
import tasks.PendingTask;

/**
 * Merged continuation; kind 19 (app.appset.AppSetIdProvider in target): when the Play-services
 * App Set call failed because the API is missing, unavailable or the service is absent, the id
 * comes from the provider's local storage instead.
 */
public final class IndexedContinuation {
    public final int kind;
    public final Object target;

    public IndexedContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns either the same task or a new one; it never throws for a failed task.
     */
    public PendingTask then(PendingTask task) {
        if (task.isSuccessful()) {
            return task;
        }
        Exception exception = task.getException();
        // Only an ApiException whose status is one of the four codes below triggers the fallback;
        // other exceptions return the failed task.
        if (exception instanceof ApiException) {
            int code = ((ApiException) exception).getStatusCode();
            if (code == 17 || code == 43001 || code == 43002 || code == 43003) {
                // The target is cast without checking kind, so a target that is not an
                // AppSetIdProvider throws ClassCastException here.
                return ((AppSetIdProvider) target).storage.fetchAppSetId();
            }
        }
        return task;
    }
}
