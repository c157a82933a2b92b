/*
 * Writes one string under safe-parcel field id 15 inside a length-recording object header, for the
 * kind-28 creator.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One string, in the safe-parcel format that SharedParcelCreator kind 28 reads. */
public final class StringValueParcel implements Parcelable {
    public final String text;

    public StringValueParcel(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Id 15 is the one the reader expects; a null text is left out, so the object is then only
        // its header.
        SafeParcelWriter.writeString(dest, 15, text, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StringValueParcel> CREATOR = new SharedParcelCreator(28);
}
