/*
 * Writes a label and two ints as one safe-parcel object for the kind-25 creator. Fields are keyed
 * by id, so their write order need not follow the ids.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A label and two ints, in the safe-parcel format that SharedParcelCreator kind 25 reads. */
public final class LabeledIntPairParcel implements Parcelable {
    public final String label;
    public final int value;
    public final int secondValue;

    public LabeledIntPairParcel(String label, int value, int secondValue) {
        this.label = label;
        this.value = value;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Written first but under id 3; with writeNull false a null label is left out, not written
        // as an empty field.
        SafeParcelWriter.writeString(dest, 3, label, false);
        // The ints take ids 1 and 2 even though they follow the label.
        SafeParcelWriter.writeInt(dest, 1, value);
        SafeParcelWriter.writeInt(dest, 2, secondValue);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LabeledIntPairParcel> CREATOR = new SharedParcelCreator(25);
}
