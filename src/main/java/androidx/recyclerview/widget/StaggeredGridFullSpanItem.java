/*
 * A public subclass whose only added member is a constructor that hands the Parcel to the nested
 * full-span item's own reader.
 */
package androidx.recyclerview.widget;

import android.os.Parcel;

/**
 * StaggeredGridLayoutManager's full-span item read from a parcel (android.support.v4.media.SharedParcelCreator
 * kind 16).
 */
public class StaggeredGridFullSpanItem extends StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem {
    public StaggeredGridFullSpanItem(Parcel in) {
        super(in);
    }
}
