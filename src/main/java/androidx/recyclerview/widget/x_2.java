package androidx.recyclerview.widget;

import android.os.Parcel;

/** LinearLayoutManager's saved state read from a parcel (android.support.v4.media.a_2 kind 14). */
public class x_2 extends LinearLayoutManager.SavedState {
    public x_2(Parcel in) {
        super(in);
    }
}
