/*
 * Builds the service client for an API: build always constructs an AppSetClient from the given
 * context, looper, config and listeners, whatever kind holds.
 */
package clients;

import android.content.Context;
import android.os.Looper;

import app.appset.AppSetClient;
import connection.ConnectionFailureListener;
import connection.ConnectionListener;
import service.ClientConfig;
import service.ServiceClient;

/** Merged client builder; kind 1 builds the App Set client. */
public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    public ServiceClient build(Context context, Looper looper, ClientConfig config,
                               ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        // A new client is made on every call; nothing is cached.
        return new AppSetClient(context, looper, config, connectionListener, failureListener);
    }
}
