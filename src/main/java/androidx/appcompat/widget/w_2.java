package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding shared by two screens; the last argument tells which.
 * Kind 3, activity_introducation: a root, b llDoneScreen, c llIntro, d tabLayout, e txtNextStep, f view_pager.
 * Kind 4, fragment_report: a root, b imgNoDataFound, c rvReportParent, d txtTotalDistance,
 * e txtTotalDuration, f txtTotalKcal.
 */
public final class w_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public w_2(View a, View b, View c, View d, View e, View f, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
