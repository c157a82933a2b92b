package androidx.appcompat.widget;

import android.os.Parcel;

/** Toolbar's saved state read from a parcel (android.support.v4.media.a_2 kind 12). */
public class p0_2 extends Toolbar.SavedState {
    public p0_2(Parcel in) {
        super(in);
    }
}
