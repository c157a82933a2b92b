/*
 * Drives the introduction screen through Robolectric and checks what each tap leaves in the shared
 * preferences and on screen. Each test builds a fresh activity with open(), moves between pages
 * with next(), and opens bottom sheets with openSheet(), which returns the most recent dialog. The
 * preferences object is the same one the activity writes to, so assertions read the stored values
 * directly. Page order matters: the weight and step length rows are on page 1 and the level cards
 * on page 2, so tests call next() before touching them.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import utils.AppUtils;

import com.galronor.tracker.activity.IntroductionActivity;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.map.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J2-J5: the introduction's gender, weight and step length, level, and next/done. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

    /**
     * The application context Robolectric gives every test; the preferences below come from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read through AppUtils so the tests see the same preferences the activity writes.
     */
    private final SharedPreferences prefs = AppUtils.getPreferences(context);

    private IntroductionActivity open() {
        // setup() runs create, start and resume, so the views exist and their listeners are
        // attached when the activity is returned.
        return Robolectric.buildActivity(IntroductionActivity.class).setup().get();
    }

    private static void next(IntroductionActivity intro) {
        intro.findViewById(R.id.txtNextStep).performClick();
        // Idling the main looper runs whatever the click posted, such as the pager's page change,
        // before the caller looks at the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void genderTapHighlightsAndStoresIt() {
        IntroductionActivity intro = open();
        TabLayout tabs = intro.findViewById(R.id.tabLayout);
        assertEquals("Gender", tabs.getTabAt(0).getText().toString());
        assertEquals("Training", tabs.getTabAt(2).getText().toString());

        // A tap stores the gender at once; no looper idle is needed before reading the preference.
        intro.findViewById(R.id.imgWomen).performClick();
        assertEquals("Female", prefs.getString("preference_selected_gender", null));
        intro.findViewById(R.id.imgMen).performClick();
        assertEquals("Male", prefs.getString("preference_selected_gender", null));
    }

    private BottomSheetDialog openSheet(IntroductionActivity intro, int row) {
        intro.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The row click shows the sheet as a dialog, so the latest dialog Robolectric tracked is
        // taken as the sheet; the cast fails if the row opened something else.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void weightSheetOkayStoresAndShowsCancelLeavesIt() {
        IntroductionActivity intro = open();
        // One next() moves to page 1, where the weight and step length rows are.
        next(intro);
        BottomSheetDialog sheet = openSheet(intro, R.id.llIntroWeight);
        ((NumberPicker) sheet.findViewById(R.id.numberKgLbFirst)).setValue(80);
        ((NumberPicker) sheet.findViewById(R.id.numberKgLbSecond)).setValue(5);
        // The two wheels give the whole and decimal parts: 80 and 5 are expected to store 80.5 as
        // a float, with unit "kg" and the row text "80.5 kg".
        sheet.findViewById(R.id.txtWeightOkay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertEquals(80.5f, prefs.getFloat("preference_selected_weight_kg_value", 0f), 0.001f);
        assertEquals("kg", prefs.getString("preference_selected_weight_kg_lb", null));
        assertEquals("80.5 kg", ((TextView) intro.findViewById(R.id.txtIntroWeight)).getText().toString());

        sheet = openSheet(intro, R.id.llIntroWeight);
        // Reopening starts the first wheel on the stored whole part, 80.
        assertEquals(80, ((NumberPicker) sheet.findViewById(R.id.numberKgLbFirst)).getValue());
        ((NumberPicker) sheet.findViewById(R.id.numberKgLbFirst)).setValue(60);
        // Cancel discards the wheel change to 60: both the stored value and the row text stay at
        // 80.5.
        sheet.findViewById(R.id.txtWeightCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(80.5f, prefs.getFloat("preference_selected_weight_kg_value", 0f), 0.001f);
        assertEquals("80.5 kg", ((TextView) intro.findViewById(R.id.txtIntroWeight)).getText().toString());
    }

    @Test
    public void stepLengthSheetStoresCentimetresAndFeetInches() {
        IntroductionActivity intro = open();
        next(intro);
        BottomSheetDialog sheet = openSheet(intro, R.id.llIntroHeight);
        ((NumberPicker) sheet.findViewById(R.id.numberCm)).setValue(70);
        sheet.findViewById(R.id.txtOkayStepLength).performClick();
        ShadowLooper.idleMainLooper();
        // Centimetres are stored as an int under this key, so 70 on the wheel reads back as 70.
        assertEquals(70, prefs.getInt("preference_selected_weight_cm_ft_value", 0));
        assertEquals("70 cm", ((TextView) intro.findViewById(R.id.txtIntroHeight)).getText().toString());

        // Stored in ft+in: the sheet shows the feet and inch wheels and converts back to cm.
        prefs.edit().putString("preference_selected_weight_cm_ft", "ft+in").commit();
        sheet = openSheet(intro, R.id.llIntroHeight);
        // With the unit preference set to ft+in, the centimetre wheel is hidden.
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.numberCm).getVisibility());
        ((NumberPicker) sheet.findViewById(R.id.numberFt)).setValue(2);
        ((NumberPicker) sheet.findViewById(R.id.numberInch)).setValue(6);
        sheet.findViewById(R.id.txtOkayStepLength).performClick();
        ShadowLooper.idleMainLooper();
        // 2 ft 6 in is 30 inches, 30 × 2.54 = 76.2 cm, which is expected to be stored as the int
        // 76 while the row shows the feet and inches.
        assertEquals(76, prefs.getInt("preference_selected_weight_cm_ft_value", 0));
        assertEquals("2 ft 6 in", ((TextView) intro.findViewById(R.id.txtIntroHeight)).getText().toString());

        // The inch wheel runs to 11, and the sheet opens on the stored 11 again.
        sheet = openSheet(intro, R.id.llIntroHeight);
        ((NumberPicker) sheet.findViewById(R.id.numberInch)).setValue(11);
        sheet.findViewById(R.id.txtOkayStepLength).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2 ft 11 in", ((TextView) intro.findViewById(R.id.txtIntroHeight)).getText().toString());
        // A fresh sheet opens with the inch wheel on 11, so the round trip through the stored
        // centimetres keeps 11 inches.
        assertEquals(11, ((NumberPicker) openSheet(intro, R.id.llIntroHeight).findViewById(R.id.numberInch)).getValue());
    }

    @Test
    public void levelCardStoresLevelAndPlan() {
        IntroductionActivity intro = open();
        next(intro);
        // Two next() calls reach page 2, the training page.
        next(intro);
        // The training page applies the stored (default) level when it shows.
        assertEquals(1, prefs.getInt("preference_selected_plan_id", 0));
        // Each card tap stores its level name and a plan id: Advanced gives 3 and Intermediate 2,
        // while the default applied on arrival gives 1.
        intro.findViewById(R.id.llAdvance).performClick();
        assertEquals("Advanced", prefs.getString("preference_selected_level", null));
        assertEquals(3, prefs.getInt("preference_selected_plan_id", 0));
        intro.findViewById(R.id.llIntermediate).performClick();
        assertEquals(2, prefs.getInt("preference_selected_plan_id", 0));
    }

    @Test
    public void doneOnLastPageEndsFirstRunAndOpensMain() {
        IntroductionActivity intro = open();
        TextView button = intro.findViewById(R.id.txtNextStep);
        // On the first page the button reads "Next step"; it turns to "Done" on the third page.
        assertEquals("Next step", button.getText().toString());
        next(intro);
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.view_pager)).getCurrentItem());
        next(intro);
        assertEquals("Done", button.getText().toString());
        // Nothing is started before the last page's button is pressed.
        assertNull(shadowOf(intro).getNextStartedActivity());
        next(intro);
        // The done click writes isFirstTime false, starts MainActivity and finishes the
        // introduction.
        assertFalse(prefs.getBoolean("isFirstTime", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // The launcher intent is the manifest's MAIN/LAUNCHER entry, so this starts the app as the
        // launcher would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        com.galronor.tracker.activity.SplashActivity splash =
                Robolectric.buildActivity(com.galronor.tracker.activity.SplashActivity.class, launcher).setup().get();
        // 1500 ms covers the splash delay; with isFirstTime now false the splash routes to
        // MainActivity, not the introduction.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromTheMeTabOnlyTheLevelPageShowsAndDoneReturns() {
        // Opening with intro_is_from set to screenProfile is how the Me tab's level row starts
        // this screen.
        Intent intent = new Intent(context, IntroductionActivity.class).putExtra("intro_is_from", "screenProfile");
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
        // In this mode the pager has a single page and the tabs are gone.
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(android.view.View.GONE, intro.findViewById(R.id.tabLayout).getVisibility());
        intro.findViewById(R.id.llBeginner).performClick();
        // Done there finishes without starting another screen and never writes isFirstTime, so it
        // still reads the default true.
        next(intro);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(prefs.getBoolean("isFirstTime", true));
    }

    @Test(expected = NullPointerException.class)
    public void extrasWithoutTheSourceAreRefused() {
        // Extras that lack intro_is_from make setup throw NullPointerException, which is what the
        // test expects.
        Intent intent = new Intent(context, IntroductionActivity.class).putExtra("other", "x");
        Robolectric.buildActivity(IntroductionActivity.class, intent).setup();
    }
}
