/*
 * Receives the App Set ID reply as an incoming Binder transaction and unpacks a Status and an
 * optional ID parcel from it. It passes both to ResultDispatcher along with the completion source
 * of the TaskAppSetIdCallback, which this object must be at runtime for the cast to succeed.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import appsetid.AppSetIdParcel;
import appsetid.AppSetIdResult;

import com.google.android.gms.common.api.Status;

import results.ResultDispatcher;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes above LAST_CALL_TRANSACTION go to Binder's own onTransact; calling super
        // here avoids looping back through the override below, and codes other than 1 that it does
        // not handle return false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        // Each parcelable is preceded by an int flag where 0 means null, so a reply of 1, a
        // Status, then 0 yields a status with a null result.
        Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
        Parcelable.Creator<AppSetIdParcel> infoCreator = AppSetIdParcel.CREATOR;
        AppSetIdParcel parcelInfo = data.readInt() == 0 ? null : infoCreator.createFromParcel(data);
        TaskAppSetIdCallback taskAppSetIdCallback = (TaskAppSetIdCallback) this;
        ResultDispatcher.dispatch(status, parcelInfo != null ? new AppSetIdResult(parcelInfo.id, parcelInfo.scope) : null, taskAppSetIdCallback.task);
        return true;
    }

    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
