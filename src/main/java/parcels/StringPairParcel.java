/*
 * Writes two strings as one safe-parcel object, first under id 1 and second under id 2, for the
 * kind-23 creator.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two strings, in the safe-parcel format that SharedParcelCreator kind 23 reads. */
public final class StringPairParcel implements Parcelable {
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false a null string leaves its field out, so the reader finds it absent
        // rather than empty.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        // Closes the header with the byte length, which lets a reader skip the whole object.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new SharedParcelCreator(23);
}
