/*
 * Parcels its keyed values as one Bundle, writing and reading exactly that one bundle, so both
 * directions stay in step. Instances are rebuilt through the shared creator.
 */
package data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

/** Parcelable record of keyed values (SharedParcelCreator kind 20). */
public final class DataRecord implements Parcelable {
    public final Bundle values;

    public DataRecord(Bundle values) {
        this.values = values;
    }

    public DataRecord(Parcel in) {
        // Giving the bundle this class's loader lets values of app-defined classes be rebuilt.
        this.values = in.readBundle(DataRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; the shared creator with kind 20 builds instances of this class.
     */
    public static final Parcelable.Creator<DataRecord> CREATOR = new SharedParcelCreator(20);
}
