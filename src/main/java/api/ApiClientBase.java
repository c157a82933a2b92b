/*
 * runCall builds a service client through the descriptor's factory and gives it two callbacks. On
 * connection, it runs the call body against the client and the completion source; on connection
 * failure, it fails the task. A RemoteException from the body becomes an INTERNAL_ERROR status.
 * The returned task completes only when the body or the failure callback sets a result.
 */
package api;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import calls.ApiCall;
import compat.ApiDescriptor;
import service.ClientConfig;
import service.ServiceClient;
import tasks.CompletionSource;
import tasks.PendingTask;

/**
 * Base of a Play-services API: runCall connects a client of the API and runs the call's body on
 * it. A client that can't connect fails the call with status 17 (API not connected).
 */
public abstract class ApiClientBase {
    public final Context apiContext;
    public final ApiDescriptor api;
    public final EmptyOptions options;
    public final ApiSettings settings;

    protected ApiClientBase(Context context, ApiDescriptor api, EmptyOptions options, ApiSettings settings) {
        // Prefers the application context, so a long-lived client holds the application rather
        // than the passed component. If getApplicationContext returns null, the given context is
        // kept as is.
        this.apiContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public PendingTask runCall(int kind, ApiCall call) {
        CompletionSource source = new CompletionSource();
        // A one-element array lets the connection lambda, which can only capture effectively final
        // locals, reach the client that is built after the lambda is created.
        ServiceClient[] client = new ServiceClient[1];
        client[0] = api.factory.build(apiContext, settings.looper, new ClientConfig("com.google.android.gms"),
                () -> {
                    try {
                        // The body must complete source itself, because runCall never sets a
                        // success result.
                        call.body.run(client[0], source);
                    } catch (RemoteException e) {
                        source.setException(new ApiFailure(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
                    }
                },
                result -> source.setException(new ApiFailure(new Status(CommonStatusCodes.API_NOT_CONNECTED, "API: " + api.name + " is not available on this device."))));
        // client[0] is assigned before connect, so a callback triggered by connecting finds the
        // client already set.
        client[0].connect();
        return source.task;
    }
}
