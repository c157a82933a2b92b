/*
 * Writes three booleans as one safe-parcel object: an object header, then each flag under its own
 * field id, then the header is closed with the length. Reading is done by the shared creator.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Three flags, in the safe-parcel format that SharedParcelCreator kind 19 reads. */
public final class FlagTripleParcel implements Parcelable {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagTripleParcel(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 2, 3 and 4 must match what kind 19 reads; no id 1 is written.
        SafeParcelWriter.writeBoolean(dest, 2, first);
        SafeParcelWriter.writeBoolean(dest, 3, second);
        SafeParcelWriter.writeBoolean(dest, 4, third);
        // Fills the object's size into the header from beginObjectHeader, so it must run after
        // every field is written.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlagTripleParcel> CREATOR = new SharedParcelCreator(19);
}
