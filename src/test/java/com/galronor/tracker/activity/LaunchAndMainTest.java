/*
 * Checks the launch path from the manifest's launcher intent and the main screen's behaviour.
 * launch() builds SplashActivity from that intent, and the tests advance the main looper's clock
 * to see when and where the splash routes, which depends on the isFirstTime preference. The other
 * tests build MainActivity and SettingActivity directly and check bottom-bar paging, colours,
 * locale and the back button.
 */
package com.galronor.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import utils.AppUtils;

import com.galronor.tracker.map.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1 launch (splash, database copy, route by isFirstTime), J6 main screen tabs, Settings back. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndMainTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchCopiesDatabaseAndOpensIntroductionLaterLaunchOpensMain() {
        SplashActivity splash = launch();
        // The database file exists as soon as setup returns, before any delay passes.
        assertTrue(context.getDatabasePath("RunTrackerWithMap.db").exists());
        // At 1400 ms nothing has started; 100 ms more, 1500 in all, starts the introduction, so
        // the splash delay lies between the two.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(IntroductionActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes once it has routed.
        assertTrue(splash.isFinishing());

        // With isFirstTime false, a second launch routes to MainActivity instead.
        AppUtils.getPreferences(context).edit().putBoolean("isFirstTime", false).commit();
        SplashActivity second = launch();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomBarAndSwipeChangePageAndHighlight() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        int theme = ContextCompat.getColor(main, R.color.theme);
        int gray = ContextCompat.getColor(main, R.color.txtGray);

        main.findViewById(R.id.llBottomMe).performClick();
        ShadowLooper.idleMainLooper();
        // Pages run 0 Home, 1 Report, 2 Me; the selected tab's text takes the theme colour and the
        // others gray.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(theme, ((AppCompatTextView) main.findViewById(R.id.txtBottomMe)).getCurrentTextColor());
        assertEquals(gray, ((AppCompatTextView) main.findViewById(R.id.txtBottomHome)).getCurrentTextColor());

        main.findViewById(R.id.llBottomReport).performClick();
        // The report click's page change is seen without idling the looper.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(theme, ((AppCompatTextView) main.findViewById(R.id.txtBottomReport)).getCurrentTextColor());
        assertEquals(gray, ((AppCompatTextView) main.findViewById(R.id.txtBottomMe)).getCurrentTextColor());

        // A swipe ends in the pager's own page change, which the listener follows the same way.
        pager.setCurrentItem(0, true);
        ShadowLooper.idleMainLooper();
        assertEquals(theme, ((AppCompatTextView) main.findViewById(R.id.txtBottomHome)).getCurrentTextColor());
        assertEquals(gray, ((AppCompatTextView) main.findViewById(R.id.txtBottomReport)).getCurrentTextColor());
        // On the home page the status bar is white.
        assertEquals(ContextCompat.getColor(main, R.color.white), main.getWindow().getStatusBarColor());
    }

    @Test
    public void theChosenLanguageAppliesToTheScreens() {
        // The stored language name Deutsch yields the locale code de for both the splash and the
        // main screen.
        AppUtils.getPreferences(context).edit().putString("preference_selected_language", "Deutsch").commit();
        assertEquals("de", launch().getResources().getConfiguration().getLocales().get(0).getLanguage());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void settingsBackClosesTheScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.isFinishing());
        // The back image finishes the settings screen.
        settings.findViewById(R.id.imgBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
