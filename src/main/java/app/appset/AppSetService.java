/*
 * Sends a one-way Binder call to the remote App Set service. It writes the interface token, an int
 * 0, then the callback binder, and sends transaction 1 with no reply parcel.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of the remote App Set service: getAppSetIdInfo is transaction 1, answered on callback. */
public final class AppSetService implements IInterface {
    private final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void getAppSetIdInfo(AppSetIdCallbackStub callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // The remote side reads the fields in the order written, so the int must stay between
            // the token and the callback binder.
            data.writeInt(0);
            data.writeStrongBinder(callback);
            // FLAG_ONEWAY makes transact return without waiting, so the answer arrives only
            // through callback. data is recycled in finally even when transact throws.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
