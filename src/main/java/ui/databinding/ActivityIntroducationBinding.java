/*
 * Holds the introduction screen's root, tab strip, next-step text and pager as typed final fields,
 * so callers never look them up by id.
 */
package ui.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_introducation (IntroductionActivity). Only the views the screen and its
 * listeners read: the root, the tab strip, the next-step button and the pager.
 */
public final class ActivityIntroducationBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final AppCompatTextView txtNextStep;
    public final ViewPager viewPager;

    /**
     * root, llDoneScreen and llIntro all have type LinearLayout. The caller must pass them in that
     * order, since the compiler cannot catch a swap.
     */
    public ActivityIntroducationBinding(LinearLayout root, LinearLayout llDoneScreen, LinearLayout llIntro,
                                        TabLayout tabLayout, AppCompatTextView txtNextStep, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.txtNextStep = txtNextStep;
        this.viewPager = viewPager;
    }
}
