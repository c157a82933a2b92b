/*
 * The bound interface and the ServiceConnection are shared state. connect sets the connection, the
 * system callback fills service and notifies the listener, and disconnect unbinds and clears both.
 * Failures are posted to the handler's looper, so the failure listener never runs inside connect
 * itself. Subclasses supply the action and the binder wrapper, which are the only abstract members
 * used here.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import availability.ApiFeature;
import connection.ConnectionFailureListener;
import connection.ConnectionListener;

/**
 * Client of a Google Play services service: connect() binds the service named by
 * getStartServiceAction in the configured package, wraps its binder with createServiceInterface
 * and tells the connection listener; when no such service is installed, it tells the failure
 * listener (ConnectionResult.SERVICE_MISSING) instead.
 */
public abstract class ServiceClient {
    public final Context context;
    public final Handler handler;
    public final int serviceId;
    public final ClientConfig config;
    public final ConnectionListener connectionListener;
    public final ConnectionFailureListener failureListener;
    private IInterface service;
    private ServiceConnection connection;

    protected ServiceClient(Context context, Looper looper, int serviceId, ClientConfig config,
                            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        // Failure callbacks run on this looper, not on the thread that called connect.
        this.handler = new Handler(looper);
        this.serviceId = serviceId;
        this.config = config;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract ApiFeature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();

    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(config.servicePackage);
        // resolveService returns null when no installed service in that package handles the
        // action; no bind is tried then.
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            handler.post(() -> failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // service is set before onConnected, so the listener can already call getService.
                service = createServiceInterface(binder);
                connectionListener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The connection stays registered; the system may call onServiceConnected again,
                // which makes a new wrapper and calls onConnected again.
                service = null;
            }
        };
        // bindService returns false when no bind could be made; the connection is dropped so
        // disconnect does not unbind something never bound.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            handler.post(() -> failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    /**
     * Null before the first connection, after disconnect, and while the service is disconnected.
     */
    public IInterface getService() {
        return service;
    }

    /**
     * A second call does not unbind again, since connection is cleared by the first.
     */
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
