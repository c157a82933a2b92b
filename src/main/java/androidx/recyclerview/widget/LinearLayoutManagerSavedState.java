/*
 * Lets the saved state be built from a Parcel through a public constructor, passing the parcel
 * straight to the superclass reader.
 */
package androidx.recyclerview.widget;

import android.os.Parcel;

/** LinearLayoutManager's saved state read from a parcel (android.support.v4.media.SharedParcelCreator kind 14). */
public class LinearLayoutManagerSavedState extends LinearLayoutManager.SavedState {
    public LinearLayoutManagerSavedState(Parcel in) {
        super(in);
    }
}
