/*
 * Builds the main screen. It inflates the layout, checks that thirteen required child views exist,
 * and wraps them with the root in a binding. It then puts a StepHomeFragment into the frame
 * container, gives the view pager a StateFragmentPagerAdapter, and wires the three bottom bar
 * items and the pager to listener objects that receive this activity and an index. Finally it
 * loads a banner ad into the ad container. If any child is missing, creation ends with a
 * NullPointerException that names it.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import adapter.StateFragmentPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.profile.StepHomeFragment;

import ui.databinding.ActivityMainBinding;
import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsHelper;

import locale.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.PageSelectedListener;
import app.listeners.TabClickListener;

public final class MainActivity extends AppCompatActivity {

    /**
     * Set only after every required child is found, so code running after onCreate returns finds
     * all of its views non-null.
     */
    public ActivityMainBinding binding;
    /**
     * Index given to the home item's click listener.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent or attachment. setContentView attaches the root only after all
        // lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is preset only for the first lookup. Each later failure sets it in the
        // matching else branch on the way out. A missing view pager sets it in the statement just
        // after its if.
        int missingId = R.id.container_frame_layout;
        FrameLayout containerFrameLayout = (FrameLayout) AppUtils.findChildViewById(view,
                R.id.container_frame_layout);
        // Lookups run in a fixed order and stop at the first null. For example, if imgBottomMe is
        // absent, imgBottomReport and everything after it are never looked up, and missingId
        // becomes R.id.imgBottomMe.
        if (containerFrameLayout != null) {
            AppCompatImageView imgBottomHome = (AppCompatImageView) AppUtils.findChildViewById(view,
                    R.id.imgBottomHome);
            if (imgBottomHome != null) {
                AppCompatImageView imgBottomMe = (AppCompatImageView) AppUtils.findChildViewById(view,
                        R.id.imgBottomMe);
                if (imgBottomMe != null) {
                    AppCompatImageView imgBottomReport = (AppCompatImageView) AppUtils.findChildViewById(view,
                            R.id.imgBottomReport);
                    if (imgBottomReport != null) {
                        RelativeLayout llAdView = (RelativeLayout) AppUtils.findChildViewById(view, R.id.llAdView);
                        if (llAdView != null) {
                            LinearLayout llBottomBar = (LinearLayout) AppUtils.findChildViewById(view,
                                    R.id.llBottomBar);
                            if (llBottomBar != null) {
                                LinearLayout llBottomHome = (LinearLayout) AppUtils.findChildViewById(view,
                                        R.id.llBottomHome);
                                if (llBottomHome != null) {
                                    LinearLayout llBottomMe = (LinearLayout) AppUtils.findChildViewById(view,
                                            R.id.llBottomMe);
                                    if (llBottomMe != null) {
                                        LinearLayout llBottomReport = (LinearLayout) AppUtils.findChildViewById(view,
                                                R.id.llBottomReport);
                                        if (llBottomReport != null) {
                                            AppCompatTextView txtBottomHome = (AppCompatTextView) AppUtils
                                                    .findChildViewById(view, R.id.txtBottomHome);
                                            if (txtBottomHome != null) {
                                                AppCompatTextView txtBottomMe = (AppCompatTextView) AppUtils
                                                        .findChildViewById(view, R.id.txtBottomMe);
                                                if (txtBottomMe != null) {
                                                    AppCompatTextView txtBottomReport = (AppCompatTextView) AppUtils
                                                            .findChildViewById(view, R.id.txtBottomReport);
                                                    if (txtBottomReport != null) {
                                                        ViewPager viewPager = (ViewPager) AppUtils
                                                                .findChildViewById(view, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            // The inflated root is cast to RelativeLayout. A
                                                            // layout whose root is another type fails here with
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            binding = new ActivityMainBinding(root, containerFrameLayout,
                                                                    imgBottomHome, imgBottomMe, imgBottomReport,
                                                                    llAdView, llBottomBar, llBottomHome, llBottomMe,
                                                                    llBottomReport, txtBottomHome, txtBottomMe,
                                                                    txtBottomReport, viewPager);

                                                            // Content is set before the fragment transaction, so
                                                            // container_frame_layout is part of the activity's
                                                            // hierarchy when the committed transaction runs.
                                                            setContentView(root);
                                                            // The pager adapter and the home fragment
                                                            // transaction use the same support fragment manager.
                                                            StateFragmentPagerAdapter pagerAdapter =
                                                                    new StateFragmentPagerAdapter(
                                                                            getSupportFragmentManager());
                                                            StepHomeFragment homeFragment = new StepHomeFragment();
                                                            FragmentTransaction fragmentTransaction =
                                                                    getSupportFragmentManager().beginTransaction();
                                                            // replace removes any fragment already in the
                                                            // container before adding the home fragment, with no
                                                            // tag. commit schedules the change instead of
                                                            // running it at once.
                                                            fragmentTransaction.replace(R.id.container_frame_layout,
                                                                    homeFragment, null);
                                                            fragmentTransaction.commit();

                                                            binding.viewPager.setAdapter(pagerAdapter);
                                                            // Each bottom item gets its own listener with a
                                                            // distinct index: 0 for home, 1 for report and 2 for
                                                            // me. This lets one listener class tell the items
                                                            // apart.
                                                            binding.llBottomHome.setOnClickListener(
                                                                    new TabClickListener(this, FIRST_PAGE_INDEX));
                                                            binding.llBottomReport.setOnClickListener(
                                                                    new TabClickListener(this, 1));
                                                            binding.llBottomMe.setOnClickListener(
                                                                    new TabClickListener(this, 2));
                                                            // The page change listener receives this activity
                                                            // and the integer 1, unlike the 0 used in the intro
                                                            // screen.
                                                            binding.viewPager.addOnPageChangeListener(
                                                                    new PageSelectedListener(this, 1));

                                                            RelativeLayout adContainer = binding.llAdView;
                                                            // checkNotNullExpressionValue throws with the label
                                                            // "llAdView" if the binding field is null. The
                                                            // constructor was given the non-null container found
                                                            // above.
                                                            Intrinsics.checkNotNullExpressionValue(adContainer,
                                                                    "llAdView");
                                                            // Banner loading is handed to AdsHelper together
                                                            // with this activity and the ad container from the
                                                            // binding.
                                                            AdsHelper.loadBannerAd(this, adContainer);
                                                            // Returning here skips the exception, which is
                                                            // reached only after a failed lookup.
                                                            return;
                                                        }
                                                        // Only a missing view pager reaches this statement,
                                                        // because the success path has already returned.
                                                        missingId = R.id.view_pager;
                                                    } else {
                                                        missingId = R.id.txtBottomReport;
                                                    }
                                                } else {
                                                    missingId = R.id.txtBottomMe;
                                                }
                                            } else {
                                                missingId = R.id.txtBottomHome;
                                            }
                                        } else {
                                            missingId = R.id.llBottomReport;
                                        }
                                    } else {
                                        missingId = R.id.llBottomMe;
                                    }
                                } else {
                                    missingId = R.id.llBottomHome;
                                }
                            } else {
                                missingId = R.id.llBottomBar;
                            }
                        } else {
                            missingId = R.id.llAdView;
                        }
                    } else {
                        missingId = R.id.imgBottomReport;
                    }
                } else {
                    missingId = R.id.imgBottomMe;
                }
            } else {
                missingId = R.id.imgBottomHome;
            }
        }
        // getResourceName gives the package:type/name form of the recorded ID. For example, the
        // message ends in id/llBottomBar when that view is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes this activity's base context, so
        // its resource lookups resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
