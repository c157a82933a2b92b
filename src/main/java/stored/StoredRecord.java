/*
 * Carries one Bundle across a Parcel. writeToParcel writes it as a single bundle, and the Parcel
 * constructor reads it back, so both sides must keep that one-bundle layout.
 */
package stored;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedParcelCreator;

/** Parcelable record of keyed values (SharedParcelCreator kind 18). */
public final class StoredRecord implements Parcelable {
    public final Bundle values;

    public StoredRecord(Bundle values) {
        this.values = values;
    }

    public StoredRecord(Parcel in) {
        // Reading with this class's class loader lets the Bundle rebuild values whose classes this
        // app defines.
        this.values = in.readBundle(StoredRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoredRecord> CREATOR = new SharedParcelCreator(18);
}
