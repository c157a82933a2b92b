package androidx.recyclerview.widget;

import android.os.Parcel;

/**
 * StaggeredGridLayoutManager's full-span item read from a parcel (android.support.v4.media.a_2
 * kind 16).
 */
public class l1_2 extends StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem {
    public l1_2(Parcel in) {
        super(in);
    }
}
