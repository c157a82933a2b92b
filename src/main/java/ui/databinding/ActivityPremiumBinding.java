/*
 * Collects the premium screen's views into final fields, set once by the constructor. It keeps a
 * close image, five plan rows, three price texts, the background pager and the tab strip used as
 * its dots.
 */
package ui.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_premium that PremiumActivity looks up: the close button, the plan rows (the
 * rows without and with the watch-video offer), their price texts, the background pager and its dots.
 */
public final class ActivityPremiumBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgClose;
    public final LinearLayout llMonthlySub;
    /**
     * Each price text shares its suffix with one plan row: txtMonthlySub with llMonthlySub,
     * txtYearlySub with llYearlySub, and txtYearlySubWithVideo with llYearlySubWithVideo.
     */
    public final LinearLayout llWithOutWatchVideo;
    public final LinearLayout llWithWatchVideo;
    public final LinearLayout llYearlySub;
    public final LinearLayout llYearlySubWithVideo;
    public final TabLayout tabLayout;
    public final AppCompatTextView txtMonthlySub;
    public final AppCompatTextView txtYearlySub;
    public final AppCompatTextView txtYearlySubWithVideo;
    public final ViewPager viewPagePremium;

    /**
     * Views must come in the listed order. Six LinearLayouts and three text views share types, so
     * an argument in the wrong place compiles and silently binds the wrong view.
     */
    public ActivityPremiumBinding(LinearLayout root, AppCompatImageView imgClose, LinearLayout llMonthlySub,
            LinearLayout llWithOutWatchVideo, LinearLayout llWithWatchVideo, LinearLayout llYearlySub,
            LinearLayout llYearlySubWithVideo, TabLayout tabLayout, AppCompatTextView txtMonthlySub,
            AppCompatTextView txtYearlySub, AppCompatTextView txtYearlySubWithVideo, ViewPager viewPagePremium) {
        this.root = root;
        this.imgClose = imgClose;
        this.llMonthlySub = llMonthlySub;
        this.llWithOutWatchVideo = llWithOutWatchVideo;
        this.llWithWatchVideo = llWithWatchVideo;
        this.llYearlySub = llYearlySub;
        this.llYearlySubWithVideo = llYearlySubWithVideo;
        this.tabLayout = tabLayout;
        this.txtMonthlySub = txtMonthlySub;
        this.txtYearlySub = txtYearlySub;
        this.txtYearlySubWithVideo = txtYearlySubWithVideo;
        this.viewPagePremium = viewPagePremium;
    }
}
