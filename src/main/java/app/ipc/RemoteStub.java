/*
 * Base Binder for AIDL stubs that registers a descriptor and routes incoming calls to one of two
 * subclass hooks chosen by kind. attachInterface in the constructor lets queryLocalInterface
 * return this object to callers in the same process. Cross-process calls arrive in onTransact,
 * which passes system codes to Binder first, checks the descriptor on user codes, and then calls
 * handleTransact or handleExtra.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Shared {@link Binder} stub for AIDL interfaces.
 *
 * <p>{@code kind} {@code 0} routes incoming transactions to {@link #handleTransact}; every other
 * kind routes them to {@link #handleExtra}. Codes above {@code 0xFFFFFF} are first offered to
 * {@link Binder#onTransact}; all other codes must carry this stub's interface descriptor.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    /**
     * Fixed at construction; onTransact switches on it for every call.
     */
    public final int kind;

    public RemoteStub(String descriptor, int kind) {
        this.kind = kind;
        // Every branch does the same attach, so kind affects only dispatch.
        switch (kind) {
            case 0:
                attachInterface(this, descriptor);
                break;
            case 1:
                attachInterface(this, descriptor);
                break;
            case 2:
                attachInterface(this, descriptor);
                break;
            case 3:
                attachInterface(this, descriptor);
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (kind) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are system ones such as INTERFACE_TRANSACTION;
                // if Binder handles one the hook is skipped, otherwise it reaches the hook without
                // a descriptor check.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the parcel names another
                    // descriptor, so user codes never reach the hook with the wrong interface.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransact(code, data, reply);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleExtra(code, data, reply);
            case 2:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleExtra(code, data, reply);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleExtra(code, data, reply);
        }
    }

    /**
     * Hook for kind 0; subclasses must implement it even when their kind never calls it.
     */
    public abstract boolean handleTransact(int code, Parcel data, Parcel reply);

    /**
     * Default for the other kinds: returning false tells Binder the code was not recognised.
     */
    public boolean handleExtra(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
