package androidx.recyclerview.widget;

import android.os.Parcel;

/** StaggeredGridLayoutManager's saved state read from a parcel (android.support.v4.media.a_2 kind 15). */
public class k1_2 extends StaggeredGridLayoutManager.SavedState {
    public k1_2(Parcel in) {
        super(in);
    }
}
