/*
 * Both methods hand the call straight to MediaSessionCompat.ResultReceiverWrapper.CREATOR and
 * return its result unchanged; the private constructor leaves the static methods as the only way
 * in.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

/** Public door to MediaSessionCompat.ResultReceiverWrapper's creator (SharedParcelCreator kind 5). */
public final class ResultReceiverWrappers {
    private ResultReceiverWrappers() {
    }

    public static Parcelable createFromParcel(Parcel parcel) {
        return MediaSessionCompat.ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
    }

    public static Parcelable[] newArray(int size) {
        return MediaSessionCompat.ResultReceiverWrapper.CREATOR.newArray(size);
    }
}
