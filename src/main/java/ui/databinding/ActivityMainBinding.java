/*
 * Gathers the main screen's views into typed final fields. For each of the Home, Me and Report
 * bottom tabs it keeps a row, an icon and a label. It also keeps the banner holder and the pager.
 */
package ui.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of activity_main (MainActivity). Only the views the screen's listeners read: the three
 * bottom tabs (row, icon and label each), the banner container and the pager.
 */
public final class ActivityMainBinding {
    /**
     * Fields sharing a suffix belong together. For example, imgBottomHome, llBottomHome and
     * txtBottomHome form the Home tab.
     */
    public final AppCompatImageView imgBottomHome;
    public final AppCompatImageView imgBottomMe;
    public final AppCompatImageView imgBottomReport;
    public final RelativeLayout llAdView;
    public final LinearLayout llBottomHome;
    public final LinearLayout llBottomMe;
    public final LinearLayout llBottomReport;
    public final AppCompatTextView txtBottomHome;
    public final AppCompatTextView txtBottomMe;
    public final AppCompatTextView txtBottomReport;
    public final ViewPager viewPager;

    /**
     * Parameters after root come in alphabetical order, and many share a type: four LinearLayouts,
     * three image views, three text views and two RelativeLayouts. A swapped argument still
     * compiles and binds the wrong view.
     */
    public ActivityMainBinding(RelativeLayout root, FrameLayout containerFrameLayout, AppCompatImageView imgBottomHome,
                               AppCompatImageView imgBottomMe, AppCompatImageView imgBottomReport,
                               RelativeLayout llAdView, LinearLayout llBottomBar, LinearLayout llBottomHome,
                               LinearLayout llBottomMe, LinearLayout llBottomReport, AppCompatTextView txtBottomHome,
                               AppCompatTextView txtBottomMe, AppCompatTextView txtBottomReport, ViewPager viewPager) {
        this.imgBottomHome = imgBottomHome;
        this.imgBottomMe = imgBottomMe;
        this.imgBottomReport = imgBottomReport;
        // llAdView is a RelativeLayout, the same type as root, so these two must not trade places
        // when the binding is built.
        this.llAdView = llAdView;
        this.llBottomHome = llBottomHome;
        this.llBottomMe = llBottomMe;
        this.llBottomReport = llBottomReport;
        this.txtBottomHome = txtBottomHome;
        this.txtBottomMe = txtBottomMe;
        this.txtBottomReport = txtBottomReport;
        this.viewPager = viewPager;
    }
}
