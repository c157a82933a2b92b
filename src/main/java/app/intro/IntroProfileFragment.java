/*
 * Profile step of onboarding that shows and edits the weight and height kept in SharedPreferences.
 * onViewCreated gives each row a WeightHeightClickListener, which calls showEditDialog with the
 * weight or height label. showEditDialog builds a bottom sheet, seeds its wheels from the stored
 * unit and value, and hands the wheels to save listeners on its Okay buttons. refreshValues reads
 * the same preference keys to fill the two text fields and runs on every onResume. Stored units
 * are resource strings, so both the stored values and the comparisons here depend on getString
 * returning the same text.
 */
package app.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galronor.tracker.map.R;

import java.util.List;
import java.util.Objects;

import utils.AppUtils;
import app.listeners.DismissDispatchListener;
import app.listeners.SheetConfirmListener;
import app.listeners.SheetDismissListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;

/**
 * Onboarding page showing the stored weight and height.
 *
 * <p>Tapping {@code llIntroWeight} or {@code llIntroHeight} opens a {@link BottomSheetDialog} built from
 * {@code R.layout.bottom_sheet_edit_profile} whose {@link NumberPicker} wheels are seeded from the
 * stored preferences. Weight uses an integer wheel (15–300 kg or 33–663 lbs) plus a decimal wheel
 * (0–9); height uses a cm wheel (10–100) or a ft wheel (0–3) with an inch wheel (0–11).
 */
public final class IntroProfileFragment extends Fragment {

    /**
     * Refreshing on every resume, not only at creation, shows values saved since the fragment was
     * last visible.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshValues();
    }

    /** Sets range and value of the first picker; the second picker always spans 0–9. */
    public static void setupPickers(NumberPicker firstPicker, NumberPicker secondPicker, int minFirst, int maxFirst, int valueFirst, int valueSecond) {
        // Each picker is optional: a null first picker skips its three calls and a null second
        // picker skips its own, which lets the metric height path pass null. Range is set before
        // value because NumberPicker adjusts a value outside its current range.
        if (firstPicker != null) firstPicker.setMinValue(minFirst);
        if (firstPicker != null) firstPicker.setMaxValue(maxFirst);
        if (firstPicker != null) firstPicker.setValue(valueFirst);
        if (secondPicker != null) secondPicker.setMinValue(0);
        if (secondPicker != null) secondPicker.setMaxValue(9);
        if (secondPicker != null) secondPicker.setValue(valueSecond);
    }

    /**
     * Show the weight or height edit dialog depending on the label.
     *
     * @param view  view passed from each card's click listener.
     * @param label localised label string identifying which card was tapped
     *              (weight vs. height); used as the title and to choose the pickers.
     */
    public final void showEditDialog(View view, String label) {
        // A new dialog is built on each tap, so no wheel state carries over between openings.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_profile);

        // findViewById returns null for an id absent from bottom_sheet_edit_profile; several uses
        // below are guarded, but the two section layouts and the three height wheels are used
        // directly and must exist.
        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
        ImageView imgBottomClose = bottomSheetDialog.findViewById(R.id.imgBottomClose);

        TextView txtCancelStepLength = bottomSheetDialog.findViewById(R.id.txtCancelStepLength);
        TextView txtOkayStepLength = bottomSheetDialog.findViewById(R.id.txtOkayStepLength);

        /* ---- Weight pickers ---------------------------------------------- */

        NumberPicker numberKgLbFirst = bottomSheetDialog.findViewById(R.id.numberKgLbFirst);
        // Decimal wheel holding the single digit after the point.
        NumberPicker numberKgLbSecond = bottomSheetDialog.findViewById(R.id.numberKgLbSecond);
        // Unit wheel whose positions 1 and 2 show kg and lbs.
        NumberPicker numberKgLbText = bottomSheetDialog.findViewById(R.id.numberKgLbText);

        /* ---- Height pickers ---------------------------------------------- */

        NumberPicker numberFt = bottomSheetDialog.findViewById(R.id.numberFt);
        NumberPicker numberInch = bottomSheetDialog.findViewById(R.id.numberInch);
        NumberPicker numberCm = bottomSheetDialog.findViewById(R.id.numberCm);
        // Unit wheel for height: position 1 is cm, 2 is ft-in.
        NumberPicker numberFtInchCmText = bottomSheetDialog.findViewById(R.id.numberFtInchCmText);
        // The sheet's sections start hidden; the branch below shows the one it fills.
        LinearLayout llBottomWeight = bottomSheetDialog.findViewById(R.id.llBottomWeight);
        LinearLayout llBottomStepLengthWeight = bottomSheetDialog.findViewById(R.id.llBottomStepLengthWeight);
        TextView txtWeightCancel = bottomSheetDialog.findViewById(R.id.txtWeightCancel);
        TextView txtWeightOkay = bottomSheetDialog.findViewById(R.id.txtWeightOkay);

        if (txtTitle != null) {
            // The label doubles as the title, so each sheet shows the resource string that
            // selected it.
            txtTitle.setText(label);
        }

        if (imgBottomClose != null) {
            // The close icon uses kind 5; the weight and height Cancel buttons below use 7 and 6.
            imgBottomClose.setOnClickListener(new SheetDismissListener(bottomSheetDialog, 5));
        }

        /* ---- Configure values based on the tapped card ------------------- */

        if (Objects.equals(label, getString(R.string.weight))) {                   // show weight pickers
            /* ---- Unit preference: kg or lbs ------------------------------ */
            llBottomWeight.setVisibility(View.VISIBLE);
            // With no stored unit the sheet opens in kg.
            Context kgUnitCtx = requireContext();
            String kgUnitDefault = getString(R.string._kg);
            String kgUnit = AppUtils.getPreferences(kgUnitCtx).getString("preference_selected_weight_kg_lb", kgUnitDefault);
            // Chosen per unit below and applied together by one setupPickers call.
            int valueIntFirst, valueDecFirst;
            int minIntFirst, maxIntFirst;
            if (Objects.equals(kgUnit, getString(R.string._kg))) {
                // With no stored weight, 75 is used.
                float weightKg = AppUtils.getPreferences(requireContext()).getFloat("preference_selected_weight_kg_value", 75f);
                // The float's text is split at the point to fill two wheels: 72.5 gives "72.5", so
                // the whole wheel gets 72 and the decimal wheel 5; 75.0 gives 75 and 0.
                List<String> kgDot = StringsKt.split(String.valueOf(weightKg), new String[]{"."}, false, 0);
                valueIntFirst = (int) weightKg;
                valueDecFirst = Integer.parseInt(kgDot.get(1));
                minIntFirst = 15;
                maxIntFirst = 300;
            } else {
                // The lbs value has its own key and its own default of 75; it is not converted
                // from the kg value.
                float weightLbs = AppUtils.getPreferences(requireContext()).getFloat("preference_selected_weight_lbs_value", 75f);
                List<String> lbsDot = StringsKt.split(String.valueOf(weightLbs), new String[]{"."}, false, 0);
                valueIntFirst = (int) weightLbs;
                valueDecFirst = Integer.parseInt(lbsDot.get(1));
                minIntFirst = 33;
                maxIntFirst = 663;
            }

            // The decimal wheel gets its 0–9 range from setupPickers.
            setupPickers(numberKgLbFirst, numberKgLbSecond, minIntFirst, maxIntFirst, valueIntFirst, valueDecFirst);
            // Throws if the stored unit string is null, before it is compared for the unit wheel
            // or captured by the Okay listener.
            Objects.requireNonNull(kgUnit);

            // Order must match wheel positions: with min 1, setDisplayedValues shows index 0 (kg)
            // at value 1 and index 1 (lbs) at 2.
            String[] weightUnits = new String[]{getString(R.string._kg), getString(R.string._lbs)};
            if (numberKgLbText != null) {
                numberKgLbText.setMinValue(1);
                numberKgLbText.setMaxValue(2);
                numberKgLbText.setDisplayedValues(weightUnits);
                // Position 1 for kg, 2 for any other stored unit string.
                numberKgLbText.setValue(Objects.equals(kgUnit, getString(R.string._kg)) ? 1 : 2);
            }

            /* ---- Button wiring for the weight picker sheet -------------- */
            if (txtWeightCancel != null) {
                txtWeightCancel.setOnClickListener(new SheetDismissListener(bottomSheetDialog, 7));
            }
            if (txtWeightOkay != null) {
                // SheetConfirmListener receives the two weight wheels and the unit read when the
                // sheet opened, not the unit wheel.
                txtWeightOkay.setOnClickListener(new SheetConfirmListener(numberKgLbFirst, numberKgLbSecond, this, kgUnit, bottomSheetDialog));
            }

        } else if (Objects.equals(label, getString(R.string.height))) {               // show height pickers
            /* ---- Unit preference: cm or ft-in --------------------------- */
            llBottomStepLengthWeight.setVisibility(View.VISIBLE);
            // As with weight, no stored unit means cm.
            Context heightUnitCtx = requireContext();
            String defaultFt = getString(R.string._cm);
            // The value under these height keys is treated as centimetres in both units; the ft-in
            // branch converts it rather than reading a separate value.
            String ftUnit = AppUtils.getPreferences(heightUnitCtx).getString("preference_selected_weight_cm_ft", defaultFt);
            // Chosen per unit and applied by one setupPickers call after the branch.
            int minValue, maxValue;
            int firstValue;
            int secondValue;
            NumberPicker outerPicker, innerPicker;
            if (Objects.equals(ftUnit, getString(R.string._cm))) {
                /* ---- Metric --------------------------------------------- */
                firstValue = AppUtils.getPreferences(requireContext()).getInt("preference_selected_weight_cm_ft_value", 75);
                // Metric has no second wheel, so setupPickers leaves numberInch untouched.
                innerPicker = null;
                outerPicker = numberCm;
                minValue = 10;
                maxValue = 100;
                // secondValue must be definitely assigned for the shared call; with a null inner
                // picker it has no effect.
                secondValue = 0;
            } else {
                /* ---- Imperial: stored cm converted to feet and inches --- */
                double inchesTotal = Math.round(AppUtils.getPreferences(requireContext()).getInt("preference_selected_weight_cm_ft_value", 75) / 2.54);
                // Example with the default 75 cm: 75 / 2.54 = 29.53, rounded to 30 in, giving 2
                // ft.
                int feetVal = (int) (inchesTotal / 12);
                // inchesTotal is a whole number, so the remainder is 0–11; for 30 in it is 6.
                int inchVal = (int) (inchesTotal % 12);
                firstValue = feetVal;
                secondValue = inchVal;
                outerPicker = numberFt;
                innerPicker = numberInch;
                minValue = 0;
                // The feet wheel spans 0–3. setupPickers gives the inch wheel 0–9; below it
                // spans 0–11.
                maxValue = 3;
            }

            setupPickers(outerPicker, innerPicker, minValue, maxValue, firstValue, secondValue);
            if (innerPicker != null) innerPicker.setMaxValue(11);
            // Set again after widening, since 10 or 11 fell outside the 0–9 range setupPickers
            // applied first.
            if (innerPicker != null) innerPicker.setValue(secondValue);
            // Only the wheels of the stored unit show.
            numberCm.setVisibility(outerPicker == numberCm ? View.VISIBLE : View.GONE);
            // Visibility follows which picker was chosen, not a second string comparison, so it
            // always agrees with the seeding above.
            numberFt.setVisibility(outerPicker == numberCm ? View.GONE : View.VISIBLE);
            numberInch.setVisibility(outerPicker == numberCm ? View.GONE : View.VISIBLE);
            // Throws on a null stored unit before the listener captures it.
            Objects.requireNonNull(ftUnit);

            // Index 0 shows at position 1 (cm), index 1 at position 2 (ft-in), matching the check
            // below.
            String[] heightUnits = new String[]{getString(R.string._cm), getString(R.string._ft_inch)};
            if (numberFtInchCmText != null) {
                numberFtInchCmText.setMinValue(1);
                numberFtInchCmText.setMaxValue(2);
                numberFtInchCmText.setDisplayedValues(heightUnits);
                numberFtInchCmText.setValue(Objects.equals(ftUnit, getString(R.string._cm)) ? 1 : 2);
            }

            /* ---- Button wiring for the height picker sheet -------------- */
            if (txtCancelStepLength != null) {
                txtCancelStepLength.setOnClickListener(new SheetDismissListener(bottomSheetDialog, 6));
            }
            if (txtOkayStepLength != null) {
                // Gets all three height wheels plus the unit read on opening; it reads whichever
                // wheels match that unit.
                txtOkayStepLength.setOnClickListener(new WeightSaveClickListener(this, ftUnit, numberCm, numberFt, numberInch, bottomSheetDialog));
            }
        }

        /* ---- Show and dismiss listeners ----------------------------------- */
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this));

        // Receives kind 3 and this fragment; a dismiss listener runs however the sheet closes.
        bottomSheetDialog.setOnDismissListener(new DismissDispatchListener(3, this));

        // Shown after both listeners are set so the show hook applies. A label matching neither
        // string still shows the sheet, with only the title and close icon set.
        bottomSheetDialog.show();
    }

    /**
     * Writes the stored weight (kg or lbs) into {@code txtIntroWeight} and the stored height
     * (cm, or converted to ft and in) into {@code txtIntroHeight}.
     */
    public final void refreshValues() {
        /* ---- Weight field ------------------------------------------------- */
        Context weightCtx = requireContext();
        // Kg is the default, matching the sheet.
        String defaultWeightUnit = getString(R.string._kg);
        String weightUnitPref = AppUtils.readString(weightCtx, "preference_selected_weight_kg_lb", defaultWeightUnit);

        boolean isKg = Objects.equals(weightUnitPref, getString(R.string._kg));
        if (isKg) {
            float saved = AppUtils.readFloat(requireContext(), "preference_selected_weight_kg_value");
            // getView is null before the view exists or after it is destroyed; the text is then
            // left unset rather than throwing.
            View v = getView();
            TextView txtIntroWeight = (v != null) ? v.findViewById(R.id.txtIntroWeight) : null;
            if (txtIntroWeight != null) {
                // Float concatenation keeps at least one decimal, e.g. 72.5 kg or 75.0 kg.
                txtIntroWeight.setText(saved + " " + getString(R.string._kg));
            }
        } else {
            // The lbs value is read from its own key; nothing is converted from kg.
            float saved = AppUtils.readFloat(requireContext(), "preference_selected_weight_lbs_value");
            View v = getView();
            TextView txtIntroWeight = (v != null) ? v.findViewById(R.id.txtIntroWeight) : null;
            if (txtIntroWeight != null) {
                txtIntroWeight.setText(saved + " " + getString(R.string._lbs));
            }
        }

        /* ---- Height field -------------------------------------------------- */
        Context heightCtx = requireContext();
        String defaultHeightUnit = getString(R.string._cm);
        String heightUnitPref = AppUtils.readString(heightCtx, "preference_selected_weight_cm_ft", defaultHeightUnit);

        // Read once before the unit check because both branches need it; 75 is the same number the
        // sheet passes to getInt.
        int heightCm = AppUtils.readInt(75, requireContext(), "preference_selected_weight_cm_ft_value");
        if (Objects.equals(heightUnitPref, getString(R.string._cm))) {
            View v = getView();
            TextView txtIntroHeight = (v != null) ? v.findViewById(R.id.txtIntroHeight) : null;
            if (txtIntroHeight != null) {
                txtIntroHeight.setText("" + heightCm + " " + getString(R.string._cm));
            }
        } else {
            // centimetres to inches, split into feet and remaining inches
            double inchesTotal = Math.round(heightCm / 2.54);
            // Example: 170 cm is 66.93 in, rounded to 67 in and shown as 5 ft 7 in.
            int feet = (int) (inchesTotal / 12);
            // Whole inches left after full feet; 67 in gives 5 ft and 7 in.
            int inches = (int) (inchesTotal % 12);
            View v = getView();
            TextView txtIntroHeight = (v != null) ? v.findViewById(R.id.txtIntroHeight) : null;
            if (txtIntroHeight != null) {
                txtIntroHeight.setText(feet + " ft " + inches + " in");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intro_profile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both rows are required in fragment_intro_profile; a missing id throws
        // NullPointerException on the next line.
        LinearLayout weightLayout = view.findViewById(R.id.llIntroWeight);
        // Kind 0 opens the weight sheet and kind 1 the height sheet; the root view is passed on to
        // showEditDialog.
        weightLayout.setOnClickListener(new WeightHeightClickListener(this, view, 0));

        LinearLayout heightLayout = view.findViewById(R.id.llIntroHeight);
        heightLayout.setOnClickListener(new WeightHeightClickListener(this, view, 1));
    }
}
