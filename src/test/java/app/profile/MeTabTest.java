/*
 * Opens MainActivity, switches to the Me tab and checks the profile screen's progress figures, the
 * screens its rows start, the language sheet, the steps switch and the reset dialog. setUp
 * prepares the database before each test, and finishFirstDay marks one day of plan 1 complete so
 * progress and reset have something to show. openMeTab must run before view() or startedClass(),
 * since it sets the main and me fields they use. Started screens are read from Robolectric's
 * record of started activities, one intent per call in start order.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import app.database.TrackerDatabase;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.PremiumActivity;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.activity.SplashActivity;
import com.galronor.tracker.activity.VoiceTtsActivity;
import com.galronor.tracker.map.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J16-J20 from the main screen's Me tab: progress, rows, language, steps switch, reset. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Shared application context; the app reads its database and preferences through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPreferences(context);
    /**
     * Set by openMeTab; null until then.
     */
    private MainActivity main;
    private MeFragment me;

    @Before
    public void setUp() {
        // Each test starts from a database prepared by TrackerDatabase, which the plan and
        // progress queries below rely on.
        new TrackerDatabase(context).prepareDatabase(false);
    }

    private void openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llBottomMe).performClick();
        ShadowLooper.idleMainLooper();
        // The Me page is found by type among the manager's fragments; if several matched the last
        // would win, and none fails the assert below.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                me = (MeFragment) fragment;
            }
        }
        assertNotNull(me);
    }

    private View view(int id) {
        // Looks inside the fragment's own view, so ids resolve on the Me page rather than the
        // whole activity.
        return me.getView().findViewById(id);
    }

    private String startedClass() {
        // Each call takes the next started intent off the record, so consecutive calls see the
        // clicks in the order they happened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private void finishFirstDay() {
        SQLiteDatabase database = new TrackerDatabase(context).openDatabase2();
        ContentValues values = new ContentValues();
        values.put("isDayComplete", 1);
        // The subquery picks the lowest id among plan 1's rows, so exactly one row, the first day,
        // is marked complete.
        database.update("WeeklyData", values,
                "id = (SELECT MIN(id) FROM WeeklyData WHERE planId = ?)", new String[]{"1"});
        database.close();
    }

    @Test
    public void progressShowsTheDoneDaysOfThePlan() {
        finishFirstDay();
        openMeTab();
        // The bar's maximum is the number of weekly records for plan 1 times seven days.
        int max = new TrackerDatabase(context).getWeeklyRecords(1, false).size() * 7;
        assertEquals("1", ((TextView) view(R.id.txtTotalDoneDay)).getText().toString());
        ProgressBar bar = (ProgressBar) view(R.id.progressTotalDoneDays);
        assertEquals(1, bar.getProgress());
        assertEquals(max, bar.getMax());
        // The label is 100 / max formatted with "##.##" and English symbols: with 4 weekly records
        // max is 28 and the label reads "3.57 %".
        String percent = new java.text.DecimalFormat("##.##",
                new java.text.DecimalFormatSymbols(java.util.Locale.ENGLISH)).format(100f / max) + " %";
        assertEquals(percent, ((TextView) view(R.id.txtTotalDoneDaysPercentage)).getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        openMeTab();
        view(R.id.llEditProfile).performClick();
        assertEquals(EditProfileActivity.class.getName(), startedClass());
        view(R.id.llPremium).performClick();
        // The premium intent carries is_from_premium = screenProfile, telling the premium screen
        // it was opened from here.
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("screenProfile", premium.getStringExtra("is_from_premium"));
        view(R.id.llProfileReminder).performClick();
        assertEquals(ReminderActivity.class.getName(), startedClass());
        view(R.id.llLevel).performClick();
        Intent level = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), level.getComponent().getClassName());
        // The level row reopens the introduction in its single-page profile mode.
        assertEquals("screenProfile", level.getStringExtra("intro_is_from"));
        view(R.id.llVoiceOption).performClick();
        assertEquals(VoiceTtsActivity.class.getName(), startedClass());
        // With no purchase flag stored, the premium row stays visible.
        assertEquals(View.VISIBLE, view(R.id.llPremium).getVisibility());
    }

    @Test
    public void premiumRowIsHiddenOnceSubscribed() {
        // A stored true purchase status hides the premium row.
        prefs.edit().putBoolean("pref_key_purchase_status", true).commit();
        openMeTab();
        assertEquals(View.GONE, view(R.id.llPremium).getVisibility());
    }

    @Test
    public void languageSheetFiltersAndATapStoresTheLanguageAndRestarts() throws Exception {
        openMeTab();
        assertEquals("English", ((TextView) view(R.id.txtLanguage)).getText().toString());
        view(R.id.llLanguage).performClick();
        ShadowLooper.idleMainLooper();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rvLanguage);
        // With an empty query the list holds every language, and more than one is expected.
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 1);

        ((EditText) sheet.findViewById(R.id.edtFindLang)).setText(" fr ");
        // The query " fr " is padded with spaces and must still match exactly one language. The
        // filtered list arrives later, so the loop polls up to 100 rounds of 20 ms, about two
        // seconds, idling the main looper each round so a result posted to it is delivered.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // The RecyclerView creates its child views only after a measure and layout, here at 480 ×
        // 800, so the first row can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView title = list.getChildAt(0).findViewById(R.id.txtLanguageTitle);
        String chosen = title.getText().toString();
        list.getChildAt(0).performClick();
        // The tapped row's title is stored as the language, and the app restarts from
        // SplashActivity with CLEAR_TOP while the main screen finishes.
        assertEquals(chosen, prefs.getString("preference_selected_language", null));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());

        ((EditText) sheet.findViewById(R.id.edtFindLang)).setText("");
        // Clearing the query brings back the full list count.
        ShadowLooper.idleMainLooper();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void languageSheetStaysClosedWhenTheStoredLanguageIsNotListed() {
        // A stored language name that is not in the list.
        prefs.edit().putString("preference_selected_language", "Klingon").commit();
        openMeTab();
        view(R.id.llLanguage).performClick();
        ShadowLooper.idleMainLooper();
        // Passes when either no dialog exists or the last one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stepsSwitchAsksForThePermissionAndFollowsTheAnswer() {
        openMeTab();
        SwitchCompat steps = (SwitchCompat) view(R.id.switchSteps);
        // Tapping the switch requests ACTIVITY_RECOGNITION and leaves the preference false until
        // an answer arrives.
        steps.performClick();
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(prefs.getBoolean("preference_steps_switch_on_off", true));

        String[] permissions = {Manifest.permission.ACTIVITY_RECOGNITION};
        // The shadow application's permission state is set to match each answer, so a check made
        // by the fragment agrees with the result array.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // Request code 101 with grant result 0, PackageManager's PERMISSION_GRANTED, turns the
        // switch on and stores true.
        me.onRequestPermissionsResult(101, permissions, new int[]{0});
        assertTrue(steps.isChecked());
        assertTrue(prefs.getBoolean("preference_steps_switch_on_off", false));

        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // Grant result −1, PERMISSION_DENIED, turns the switch off and stores false.
        me.onRequestPermissionsResult(101, permissions, new int[]{-1});
        assertFalse(steps.isChecked());
        assertFalse(prefs.getBoolean("preference_steps_switch_on_off", true));
    }

    @Test
    public void resetOkayRestoresThePlanAndReopensMain() {
        finishFirstDay();
        openMeTab();
        view(R.id.llResetProgress).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the one completed day in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, new TrackerDatabase(context).getCompletedDayCount(1));

        view(R.id.llResetProgress).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button clears plan 1's completed days to 0, then starts MainActivity again
        // and finishes the current one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, new TrackerDatabase(context).getCompletedDayCount(1));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(main.isFinishing());
    }
}
