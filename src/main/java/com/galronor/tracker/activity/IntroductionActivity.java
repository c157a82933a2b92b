/*
 * Builds the onboarding screen. It inflates the layout, checks that five required child views
 * exist and wraps them in a binding, then fills a view pager with intro pages picked by the
 * "intro_is_from" intent extra. When that extra is "screenProfile", only the training plan page is
 * shown and there are no tabs. Otherwise gender, profile and training plan pages are shown, with a
 * tab strip tied to the pager. Page changes and the next-step button go to listener objects built
 * with this activity.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import adapter.TabFragmentPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import ui.databinding.ActivityIntroducationBinding;
import androidx.viewpager.widget.ViewPager;

import app.listeners.ScreenClickListener;
import com.google.android.material.tabs.TabLayout;
import com.galronor.tracker.map.R;

import app.intro.IntroGenderFragment;
import app.intro.IntroProfileFragment;
import app.intro.IntroTrainingPlanFragment;

import androidx.appcompat.app.AppCompatActivity;

import locale.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.PageSelectedListener;

public final class IntroductionActivity extends AppCompatActivity {

    public ActivityIntroducationBinding binding;
    public TabFragmentPagerAdapter introductionAdapter;
    /**
     * Empty until onCreate copies the "intro_is_from" extra. Any value other than "screenProfile",
     * including this empty default, selects the three-page flow.
     */
    public String introSource = "";
    private static final int FIRST_PAGE_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent and attachToRoot false, so it is not attached
        // yet. setContentView attaches it only after every required child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_introducation, null, false);
        // missingId always holds the ID about to be checked. When a lookup returns null, the
        // nested ifs fall through to the exception, which names that ID.
        int missingId = R.id.llDoneScreen;
        LinearLayout llDoneScreen = (LinearLayout) AppUtils.findChildViewById(view, R.id.llDoneScreen);
        if (llDoneScreen != null) {
            missingId = R.id.llIntro;
            LinearLayout llIntro = (LinearLayout) AppUtils.findChildViewById(view, R.id.llIntro);
            if (llIntro != null) {
                missingId = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) AppUtils.findChildViewById(view, R.id.tabLayout);
                if (tabLayout != null) {
                    missingId = R.id.txtNextStep;
                    AppCompatTextView txtNextStep = (AppCompatTextView) AppUtils.findChildViewById(view,
                            R.id.txtNextStep);
                    if (txtNextStep != null) {
                        missingId = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) AppUtils.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            binding = new ActivityIntroducationBinding((LinearLayout) view, llDoneScreen, llIntro, tabLayout, txtNextStep,
                                    viewPager);
                            setContentView(binding.root);
                            // If extras are present, the "intro_is_from" string must be among them
                            // or checkNotNull throws. An intent with no extras at all keeps the
                            // empty source.
                            if (getIntent().getExtras() != null) {
                                String source = getIntent().getStringExtra("intro_is_from");
                                Intrinsics.checkNotNull(source);
                                introSource = source;
                            }
                            introductionAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), this);
                            // The profile entry has a single page, so the tab strip is hidden and
                            // the button shows the done text.
                            if (Intrinsics.areEqual(introSource, "screenProfile")) {
                                binding.txtNextStep.setText(getString(R.string.done));
                                introductionAdapter.addFragment(new IntroTrainingPlanFragment(), "Training");
                                binding.tabLayout.setVisibility(View.GONE);
                            } else {
                                binding.tabLayout.setVisibility(View.VISIBLE);
                                introductionAdapter.addFragment(new IntroGenderFragment(), "Gender");
                                introductionAdapter.addFragment(new IntroProfileFragment(), "Profile");
                                introductionAdapter.addFragment(new IntroTrainingPlanFragment(), "Training");
                                // Linking the tabs to the pager makes the three titles appear as
                                // tabs, and selecting a tab changes the page.
                                binding.tabLayout.setupWithViewPager(binding.viewPager);
                            }
                            binding.viewPager.setAdapter(introductionAdapter);
                            binding.viewPager.addOnPageChangeListener(new PageSelectedListener(this, FIRST_PAGE_INDEX));
                            binding.txtNextStep.setOnClickListener(new ScreenClickListener(5, this));
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes this activity's base context, so
        // getString and the other resource lookups resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
