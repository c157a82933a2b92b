package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * View binding of activity_main (MainActivity). Only the fields the screen's listeners read:
 * o = imgBottomHome, c = imgBottomMe, d = imgBottomReport, e = llAdView, g/h/i = llBottomHome/Me/Report,
 * j/k/l = txtBottomHome/Me/Report, m = view_pager.
 */
public final class oz {
    public final View c;
    public final View d;
    public final View e;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View o;

    public oz(View root, View containerFrameLayout, View imgBottomHome, View imgBottomMe, View imgBottomReport,
              View llAdView, View llBottomBar, View llBottomHome, View llBottomMe, View llBottomReport,
              View txtBottomHome, View txtBottomMe, View txtBottomReport, View viewPager) {
        this.o = imgBottomHome;
        this.c = imgBottomMe;
        this.d = imgBottomReport;
        this.e = llAdView;
        this.g = llBottomHome;
        this.h = llBottomMe;
        this.i = llBottomReport;
        this.j = txtBottomHome;
        this.k = txtBottomMe;
        this.l = txtBottomReport;
        this.m = viewPager;
    }
}
