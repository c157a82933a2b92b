/*
 * Writes a flag and two binders in safe-parcel format: the flag is field 1, the first binder field
 * 2 and the second binder field 3. Reading is left to the shared creator, so the ids and types
 * must match what it reads back.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag and two binders, in the safe-parcel format that SharedParcelCreator kind 22 reads. */
public final class DualBinderFlagParcel implements Parcelable {
    public final boolean flag;
    public final IBinder binder;
    public final IBinder secondBinder;

    public DualBinderFlagParcel(boolean flag, IBinder binder, IBinder secondBinder) {
        this.flag = flag;
        this.binder = binder;
        this.secondBinder = secondBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        // With writeNull false, either binder left null is omitted from the parcel.
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.writeIBinder(dest, 3, secondBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DualBinderFlagParcel> CREATOR = new SharedParcelCreator(22);
}
