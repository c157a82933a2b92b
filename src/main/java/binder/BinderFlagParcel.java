/*
 * Writes a boolean and a binder in safe-parcel format, the flag as field 1 and the binder as field
 * 2; reading is left to the shared creator, so these ids and types must stay as it expects.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag and a binder, in the safe-parcel format that SharedParcelCreator kind 21 reads. */
public final class BinderFlagParcel implements Parcelable {
    public final boolean flag;
    public final IBinder binder;

    public BinderFlagParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        // With writeNull false, a null binder is omitted instead of being written as an explicit
        // null.
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BinderFlagParcel> CREATOR = new SharedParcelCreator(21);
}
