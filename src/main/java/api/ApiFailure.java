/*
 * Wraps a Status in an ApiException, so a failed task carries a status code and message that
 * callers can read.
 */
package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** A Play-services API call failed with status. */
public final class ApiFailure extends ApiException {
    public ApiFailure(Status status) {
        super(status);
    }
}
