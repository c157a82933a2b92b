/*
 * Connects to the App Set service in Google Play services through the ServiceClient base. It
 * supplies the descriptor, start action, feature list and minimum version that the base needs, and
 * turns the returned binder into an AppSetService proxy.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import availability.ApiFeature;

import connection.ConnectionFailureListener;
import connection.ConnectionListener;

import service.ClientConfig;
import service.ServiceClient;

public final class AppSetClient extends ServiceClient {
    public AppSetClient(Context context, Looper looper, ClientConfig config, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 300, config, connectionListener, failureListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Same version number that AppSetIdApiClient passes to its availability check before it
        // makes a call.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A same-process binder that already holds an AppSetService is reused as it is; any other
        // binder is wrapped in a new AppSetService proxy.
        return localInterface instanceof AppSetService ? (AppSetService) localInterface : new AppSetService(iBinder);
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
