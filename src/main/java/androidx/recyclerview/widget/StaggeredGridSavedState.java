/*
 * Exposes the nested saved state's Parcel constructor publicly. The superclass reads every field,
 * and this class adds none.
 */
package androidx.recyclerview.widget;

import android.os.Parcel;

/** StaggeredGridLayoutManager's saved state read from a parcel (android.support.v4.media.SharedParcelCreator kind 15). */
public class StaggeredGridSavedState extends StaggeredGridLayoutManager.SavedState {
    public StaggeredGridSavedState(Parcel in) {
        super(in);
    }
}
