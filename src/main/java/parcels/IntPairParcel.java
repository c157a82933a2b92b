package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints, in the safe-parcel format that android.support.v4.media.a_2 kind 27 reads. */
public final class IntPairParcel implements Parcelable {
    public final int value;
    public final int secondValue;

    public IntPairParcel(int value, int secondValue) {
        this.value = value;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, value);
        SafeParcelWriter.writeInt(dest, 2, secondValue);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntPairParcel> CREATOR = new android.support.v4.media.a_2(27);
}
