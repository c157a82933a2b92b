/*
 * Turns a service status into a task outcome, treating a missing status as a failure.
 */
package results;

import com.google.android.gms.common.api.Status;

import api.ApiFailure;

import tasks.CompletionSource;

/** Completes a task from a service reply: the result on success, else an ApiFailure. */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void dispatch(Status status, Object result, CompletionSource source) {
        if (status != null && status.isSuccess()) {
            source.setResult(result);
        } else {
            // A null status is replaced by code 8, so the failure still carries a Status.
            source.setException(new ApiFailure(status != null ? status : new Status(8)));
        }
    }
}
