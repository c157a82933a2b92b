package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of activity_reminder. y is the root, z the back arrow, A the banner container, B
 * llEditGender, C the repeat-days row, D the time row, E the on/off switch, F the time label, G the
 * save button and H the days label.
 */
public final class ku {
    public final LinearLayout y;
    public final AppCompatImageView z;
    public final RelativeLayout A;
    public final LinearLayout B;
    public final LinearLayout C;
    public final LinearLayout D;
    public final SwitchCompat E;
    public final AppCompatTextView F;
    public final AppCompatTextView G;
    public final AppCompatTextView H;

    public ku(LinearLayout root, AppCompatImageView imgBack, RelativeLayout llAdView, LinearLayout llEditGender,
              LinearLayout llReminderDays, LinearLayout llReminderTime, SwitchCompat switchReminderOnOff,
              AppCompatTextView txtSatedTimer, AppCompatTextView txtSaveBtn, AppCompatTextView txtSelectedDays) {
        this.y = root;
        this.z = imgBack;
        this.A = llAdView;
        this.B = llEditGender;
        this.C = llReminderDays;
        this.D = llReminderTime;
        this.E = switchReminderOnOff;
        this.F = txtSatedTimer;
        this.G = txtSaveBtn;
        this.H = txtSelectedDays;
    }
}
