/*
 * Drives the profile editing screen under Robolectric and checks both what it shows and what it
 * writes to the app's shared preferences. Each test builds the activity with open() and opens a
 * bottom sheet by clicking a profile row with sheet(). It then sets that sheet's number wheels
 * with turn() and confirms with click(), which drains the main looper so posted work has run
 * before any assertion. Preferences are read through the same AppUtils store the screen uses, so a
 * value a sheet saves can be checked directly by its key. A sheet must be open before picker() can
 * find its wheels, because picker() searches the dialog and not the activity.
 */
package com.galronor.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import utils.AppUtils;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J21: the Edit profile screen and its sheets (gender, step length in cm and ft+in, weight). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The store the screen writes to. Tests read keys from it, and one test seeds it before open()
     * so the screen starts from stored values.
     */
    private final SharedPreferences prefs = AppUtils.getPreferences(context);
    private EditProfileActivity activity;

    private void open() {
        // setup() runs create, start, resume and visible, so views exist and their click listeners
        // are bound before a test clicks anything.
        activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
    }

    private BottomSheetDialog sheet(int row) {
        // Clicking the row only posts the sheet's show. Idling the main looper lets it appear, and
        // the newest dialog is then taken to be that sheet.
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // If the click showed nothing, this returns whichever dialog was shown last, so a later
        // assertion may run against the wrong sheet.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static NumberPicker picker(BottomSheetDialog sheet, int id) {
        return (NumberPicker) sheet.findViewById(id);
    }

    /** Sets a wheel the way a scroll does: the value, then its change listener. */
    private static void turn(NumberPicker wheel, int value) {
        // The old value is captured before setValue so the listener receives the same old and new
        // pair that a real scroll would report.
        int old = wheel.getValue();
        // setValue alone does not notify the listener, so the screen's reaction to a scroll (new
        // bounds, visibility, unit conversion) runs only through the call below.
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        // A wheel without a listener is only set.
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static void click(BottomSheetDialog sheet, int id) {
        sheet.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gender_stepLength_andWeight_areStoredAndShown() {
        open();
        // With nothing stored, the screen falls back to Female and 75 cm.
        assertEquals("Female", text(R.id.txtGender));
        assertEquals("75 cm", text(R.id.txtProfileStepLength));

        // Choosing Male both saves it under the gender key and updates the profile row once the
        // sheet's click has been idled.
        click(sheet(R.id.llEditGender), R.id.txtGenderMale);
        assertEquals("Male", prefs.getString("preference_selected_gender", ""));
        assertEquals("Male", text(R.id.txtGender));

        BottomSheetDialog steps = sheet(R.id.llEditStepLength);
        // The manual row has to be clicked first, because it reveals the panel that holds the unit
        // and value wheels.
        click(steps, R.id.llBottomStepLengthManual);
        assertEquals(View.VISIBLE, steps.findViewById(R.id.llBottomStepLengthWeight).getVisibility());
        turn(picker(steps, R.id.numberCm), 70);
        click(steps, R.id.txtOkayStepLength);
        // OK only refreshes the sheet's own summary line. The profile row is checked after the
        // close button, below.
        assertEquals("70 cm", ((TextView) steps.findViewById(R.id.txtStepLengthFtInCm)).getText().toString());
        click(steps, R.id.imgBottomClose);
        assertEquals("70 cm", text(R.id.txtProfileStepLength));

        steps = sheet(R.id.llEditStepLength);
        click(steps, R.id.llBottomStepLengthManual);
        // On the unit wheel, value 2 selects feet and inches and value 1 selects centimetres, as
        // the unit-switch test also shows.
        turn(picker(steps, R.id.numberFtInchCmText), 2);
        turn(picker(steps, R.id.numberFt), 2);
        turn(picker(steps, R.id.numberInch), 6);
        click(steps, R.id.txtOkayStepLength);
        click(steps, R.id.imgBottomClose);
        assertEquals("ft+in", prefs.getString("preference_selected_weight_cm_ft", ""));
        // The value is stored in whole centimetres even when feet and inches were picked: 2 ft 6
        // in = 30 in = 76.2 cm, rounded to 76.
        assertEquals(76, prefs.getInt("preference_selected_weight_cm_ft_value", 0));
        assertEquals("2 ft 6 in", text(R.id.txtProfileStepLength));

        BottomSheetDialog weight = sheet(R.id.llEditWeight);
        // Weight is split across a whole-number wheel and a tenths wheel, so 72 and 5 give 72.5
        // kg.
        turn(picker(weight, R.id.numberKgLbFirst), 72);
        turn(picker(weight, R.id.numberKgLbSecond), 5);
        click(weight, R.id.txtWeightOkay);
        assertEquals(72.5f, prefs.getFloat("preference_selected_weight_kg_value", 0f), 0.001f);
        assertEquals("72.5 kg", text(R.id.txtProfileWeight));

        activity.findViewById(R.id.imgBack).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void feetAndInches_convertBothWays_withTheInchBoundsOfTheFeetWheel() {
        // Seeded before open() so the screen reads feet and inches from the start: 76 cm = 29.9
        // in, which rounds to 30 in, or 2 ft 6 in.
        prefs.edit().putString("preference_selected_weight_cm_ft", "ft+in")
                .putInt("preference_selected_weight_cm_ft_value", 76).apply();
        open();
        // Stored centimetres shown and set on the wheels as feet and inches.
        assertEquals("2 ft 6 in", text(R.id.txtProfileStepLength));
        BottomSheetDialog steps = sheet(R.id.llEditStepLength);
        NumberPicker feet = picker(steps, R.id.numberFt);
        NumberPicker inch = picker(steps, R.id.numberInch);
        assertEquals(2, feet.getValue());
        assertEquals(6, inch.getValue());
        // 0 ft allows 4..11 in, 3 ft 0..4 in, other feet 0..11 in.
        turn(feet, 0);
        assertEquals(4, inch.getMinValue());
        assertEquals(11, inch.getMaxValue());
        // These bounds line up with the centimetre wheel's 10..100: 0 ft 4 in is 10.16 cm, and 3
        // ft 4 in is 40 in, or 101.6 cm.
        turn(feet, 3);
        assertEquals(0, inch.getMinValue());
        assertEquals(4, inch.getMaxValue());
        // Picked feet and inches stored as centimetres: 1 ft 8 in = 20 in = 50.8 cm.
        turn(feet, 1);
        turn(inch, 8);
        click(steps, R.id.txtOkayStepLength);
        // 50.8 cm is rounded to 51 before it is stored.
        assertEquals(51, prefs.getInt("preference_selected_weight_cm_ft_value", 0));
        assertEquals("1 ft 8 in", ((TextView) steps.findViewById(R.id.txtStepLengthFtInCm)).getText().toString());
    }

    @Test
    public void unitWheels_switchTheValueWheels() {
        open();
        BottomSheetDialog steps = sheet(R.id.llEditStepLength);
        NumberPicker cm = picker(steps, R.id.numberCm);
        turn(picker(steps, R.id.numberFtInchCmText), 2);
        // Switching to feet and inches hides the centimetre wheel and shows two wheels, with feet
        // limited to 0..3.
        assertEquals(View.GONE, cm.getVisibility());
        assertEquals(View.VISIBLE, picker(steps, R.id.numberFt).getVisibility());
        assertEquals(View.VISIBLE, picker(steps, R.id.numberInch).getVisibility());
        assertEquals(3, picker(steps, R.id.numberFt).getMaxValue());
        turn(picker(steps, R.id.numberFtInchCmText), 1);
        assertEquals(View.VISIBLE, cm.getVisibility());
        assertEquals(View.GONE, picker(steps, R.id.numberFt).getVisibility());
        assertEquals(10, cm.getMinValue());
        assertEquals(100, cm.getMaxValue());
        click(steps, R.id.imgBottomClose);

        BottomSheetDialog weight = sheet(R.id.llEditWeight);
        NumberPicker first = picker(weight, R.id.numberKgLbFirst);
        // In kilograms the whole-number wheel runs 15..300. Switching the unit wheel to 2 (pounds)
        // resets the bounds to 33..663.
        assertEquals(15, first.getMinValue());
        assertEquals(300, first.getMaxValue());
        turn(picker(weight, R.id.numberKgLbText), 2);
        assertEquals(33, first.getMinValue());
        assertEquals(663, first.getMaxValue());
        turn(first, 160);
        turn(picker(weight, R.id.numberKgLbSecond), 0);
        click(weight, R.id.txtWeightOkay);
        // Pounds have their own unit and value keys, and the profile row shows the value with one
        // decimal, as in 160.0.
        assertEquals("lbs", prefs.getString("preference_selected_weight_kg_lb", ""));
        assertEquals(160f, prefs.getFloat("preference_selected_weight_lbs_value", 0f), 0.001f);
        assertEquals("160.0 lbs", text(R.id.txtProfileWeight));
    }
}
