/*
 * Wraps a Bundle so it can travel as a Parcelable: the bundle is written whole and read back
 * whole, and CREATOR hands creation to a shared creator.
 */
package base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

/** Parcelable record of keyed values (SharedParcelCreator kind 9). */
public final class ParcelableRecord implements Parcelable {
    public final Bundle values;

    public ParcelableRecord(Bundle values) {
        this.values = values;
    }

    public ParcelableRecord(Parcel in) {
        // The class's own loader lets Parcelable values inside the bundle be rebuilt.
        this.values = in.readBundle(ParcelableRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new SharedParcelCreator(9);
}
