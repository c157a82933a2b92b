/*
 * Writes a status chain as one safe-parcel object for the kind-26 creator: code, two texts, an
 * optional nested cause and a binder. The cause is written through its own writeToParcel, so each
 * level of the chain nests its own object header inside its parent's.
 */
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A status code, two texts, a nested status and a binder, in the safe-parcel format that SharedParcelCreator kind 26 reads. */
public final class NestedStatusParcel implements Parcelable {
    public final int code;
    public final String message;
    public final String detail;
    public final NestedStatusParcel cause;
    public final IBinder binder;

    public NestedStatusParcel(int code, String message, String detail, NestedStatusParcel cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.cause = cause;
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeString(dest, 2, message, false);
        SafeParcelWriter.writeString(dest, 3, detail, false);
        // The cause gets the same flags; a null cause is left out, which is where the chain ends.
        SafeParcelWriter.writeParcelable(dest, 4, cause, flags, false);
        // Stores a binder reference in the parcel, not a data copy; a null binder is left out.
        SafeParcelWriter.writeIBinder(dest, 5, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NestedStatusParcel> CREATOR = new SharedParcelCreator(26);
}
