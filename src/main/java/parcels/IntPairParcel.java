/*
 * Writes two ints as one safe-parcel object, value under field id 1 and secondValue under id 2,
 * for the kind-27 creator to read back.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints, in the safe-parcel format that SharedParcelCreator kind 27 reads. */
public final class IntPairParcel implements Parcelable {
    public final int value;
    public final int secondValue;

    public IntPairParcel(int value, int secondValue) {
        this.value = value;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start marks where the header sits; finishObjectHeader uses it to record the object's
        // length.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, value);
        SafeParcelWriter.writeInt(dest, 2, secondValue);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decoding lives in the shared creator, so the field ids here and there must stay in step.
     */
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new SharedParcelCreator(27);
}
