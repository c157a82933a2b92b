/*
 * Wraps a Bundle so it travels in a parcel as one Bundle entry; the Parcel constructor reads
 * exactly what writeToParcel writes.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

/** Parcelable record of keyed values (SharedParcelCreator kind 13). */
public final class SavedStateRecord implements Parcelable {
    public final Bundle values;

    public SavedStateRecord(Bundle values) {
        this.values = values;
    }

    public SavedStateRecord(Parcel in) {
        // This class's class loader is used so that parcelable values inside the bundle can be
        // rebuilt.
        this.values = in.readBundle(SavedStateRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SavedStateRecord> CREATOR = new SharedParcelCreator(13);
}
