/*
 * Writes a single int under safe-parcel field id 2 inside an object header that records the
 * length, for the kind-24 creator.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One int, in the safe-parcel format that SharedParcelCreator kind 24 reads. */
public final class IntValueParcel implements Parcelable {
    public final int value;

    public IntValueParcel(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The reader looks the field up by id 2, so changing the id breaks decoding.
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntValueParcel> CREATOR = new SharedParcelCreator(24);
}
