/*
 * Shows the user's stored gender, unit system, step length and weight, and lets each one be edited
 * in a bottom sheet. onCreate inflates the layout, builds the binding from its required views,
 * fills the labels through setProfileData, gives each editable row a listener, then loads a banner
 * ad. showEditSheet builds a new sheet on each call and shows the one section whose title matches.
 * It fills that section's pickers from AppUtils preferences and passes the pickers and a shared
 * unit holder to listener classes. The binding field is shared state: setProfileData and every
 * other binding read throw until onCreate has assigned it.
 */
package com.galronor.tracker.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import utils.AppUtils;

import ui.databinding.EditProfileBinding;

import app.listeners.ScreenClickListener;

import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsHelper;

import java.util.List;

import locale.LocaleHelper;
import androidx.core.content.ContextCompat;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Ref;

import app.listeners.EditProfileClickListener;
import app.listeners.DismissDispatchListener;
import app.listeners.DialogShowListener;
import app.listeners.FeetInchPickerListener;
import app.listeners.SaveStepLengthClickListener;
import app.listeners.SheetConfirmListener;
import app.listeners.SheetDismissListener;
import app.listeners.SheetOptionListener;
import app.listeners.ToggleVisibilityClickListener;
import app.listeners.UnitPickerListener;
import app.listeners.WeightPickerListener;

public final class EditProfileActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it once the lookups succeed. Each read first checks it and
     * throws an UninitializedPropertyAccessException naming "binding" while it is still null, so
     * any method that reads it must run after onCreate.
     */
    public EditProfileBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent returns the layout's own root view. The later casts require
        // that root to be a LinearLayout.
        LayoutInflater layoutInflater = getLayoutInflater();
        boolean attachToRoot = false;
        View view = layoutInflater.inflate(R.layout.activity_edit_profile, null, attachToRoot);
        // missingId always holds the id of the view being looked up. When a lookup returns null, the
        // exception at the end names that view.
        int missingId = R.id.imgBack;
        // The lookups are nested in a fixed order, and missingId is updated before each one. The
        // first lookup that returns null therefore decides which id the error message reports.
        AppCompatImageView imgBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            missingId = R.id.llAdView;
            RelativeLayout llAdView = (RelativeLayout) AppUtils.findChildViewById(view, R.id.llAdView);
            if (llAdView != null) {
                missingId = R.id.llEditGender;
                LinearLayout llEditGender = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditGender);
                if (llEditGender != null) {
                    missingId = R.id.llEditMetric;
                    LinearLayout llEditMetric = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditMetric);
                    if (llEditMetric != null) {
                        missingId = R.id.llEditStepLength;
                        LinearLayout llEditStepLength = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditStepLength);
                        if (llEditStepLength != null) {
                            missingId = R.id.llEditWeight;
                            LinearLayout llEditWeight = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditWeight);
                            if (llEditWeight != null) {
                                missingId = R.id.txtGender;
                                AppCompatTextView txtGender = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtGender);
                                if (txtGender != null) {
                                    missingId = R.id.txtProfileMetric;
                                    AppCompatTextView txtProfileMetric = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtProfileMetric);
                                    if (txtProfileMetric != null) {
                                        missingId = R.id.txtProfileStepLength;
                                        AppCompatTextView txtProfileStepLength = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtProfileStepLength);
                                        if (txtProfileStepLength != null) {
                                            missingId = R.id.txtProfileWeight;
                                            AppCompatTextView txtProfileWeight = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtProfileWeight);
                                            if (txtProfileWeight != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // binding holds the root plus every view found, so
                                                // later code reads views through the field and does
                                                // not search the tree again.
                                                this.binding = new EditProfileBinding((LinearLayout) view, imgBack, llAdView, llEditGender, llEditMetric, llEditStepLength, llEditWeight, txtGender, txtProfileMetric, txtProfileStepLength, txtProfileWeight);
                                                LinearLayout root = (LinearLayout) view;
                                                // The root is the inflated view itself and is
                                                // non-null here, so this check always passes.
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                setContentView(root);

                                                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

                                                // The field was assigned just above on this same
                                                // thread, so the null branch cannot run here. The
                                                // same holds for the checks that follow in this
                                                // method.
                                                EditProfileBinding editProfileBinding = this.binding;
                                                if (editProfileBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                editProfileBinding.imgBack.setOnClickListener(new ScreenClickListener(4, this));

                                                // The decor view's root is captured once and passed
                                                // to each row listener below.
                                                View rootView = getWindow().getDecorView().getRootView();
                                                // Must come after the binding is assigned, because
                                                // setProfileData reads every label through the
                                                // field. It runs before the rows get their
                                                // listeners, so the labels show stored values before
                                                // any edit is possible.
                                                setProfileData();
                                                EditProfileBinding editProfileBinding2 = this.binding;
                                                if (editProfileBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Each editable row gets an EditProfileClickListener
                                                // with the same activity and rootView and its own
                                                // index: 0 gender, 1 step length, 2 weight, 3
                                                // metric.
                                                editProfileBinding2.llEditGender.setOnClickListener(new EditProfileClickListener(this, rootView, 0));

                                                EditProfileBinding editProfileBinding3 = this.binding;
                                                if (editProfileBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                editProfileBinding3.llEditStepLength.setOnClickListener(new EditProfileClickListener(this, rootView, 1));

                                                EditProfileBinding editProfileBinding4 = this.binding;
                                                if (editProfileBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                editProfileBinding4.llEditWeight.setOnClickListener(new EditProfileClickListener(this, rootView, 2));

                                                EditProfileBinding editProfileBinding5 = this.binding;
                                                if (editProfileBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                editProfileBinding5.llEditMetric.setOnClickListener(new EditProfileClickListener(this, rootView, 3));

                                                EditProfileBinding editProfileBinding6 = this.binding;
                                                if (editProfileBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The ad container comes from the binding, so it
                                                // exists whenever this line runs. The return that
                                                // follows keeps the success path away from the
                                                // missing-view throw.
                                                RelativeLayout adContainer = editProfileBinding6.llAdView;
                                                Intrinsics.checkNotNullExpressionValue(adContainer, "llAdView");
                                                AdsHelper.loadBannerAd(this, adContainer);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null. The message uses the resource
        // name of the id still held in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if only txtGender is absent from the layout, missingId still holds
        // R.id.txtGender. The message then ends with that id's full resource name in the
        // "package:id/entry" form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a new bottom sheet on each call and shows the one section chosen by title.
     * rootView goes to the sheet's show listener.
     */
    public final void showEditSheet(View rootView, String title) {
        // The content must be set before any findViewById call on the sheet, because those lookups
        // search the sheet's content view.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(R.layout.bottom_sheet_edit_profile);
        TextView txtTitle = (TextView) bottomSheet.findViewById(R.id.txtTitle);
        ImageView imgBottomClose = (ImageView) bottomSheet.findViewById(R.id.imgBottomClose);
        // Only the close image and the title are required on every call. A missing one throws a
        // NullPointerException here. The other views are checked only inside the branch that uses
        // them.
        Intrinsics.checkNotNull(imgBottomClose);
        imgBottomClose.setOnClickListener(new SheetDismissListener(bottomSheet, 0));
        Intrinsics.checkNotNull(txtTitle);
        txtTitle.setText(title);
        LinearLayout llBottomGender = (LinearLayout) bottomSheet.findViewById(R.id.llBottomGender);
        LinearLayout llBottomStepLength = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLength);
        LinearLayout llBottomWeight = (LinearLayout) bottomSheet.findViewById(R.id.llBottomWeight);
        LinearLayout llBottomMetric = (LinearLayout) bottomSheet.findViewById(R.id.llBottomMetric);
        LinearLayout llBottomStepLengthWeight = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthWeight);
        TextView txtGenderMale = (TextView) bottomSheet.findViewById(R.id.txtGenderMale);
        TextView txtGenderFemale = (TextView) bottomSheet.findViewById(R.id.txtGenderFemale);
        TextView txtMetricKgCm = (TextView) bottomSheet.findViewById(R.id.txtMetricKgCm);
        TextView txtMetricLbsFt = (TextView) bottomSheet.findViewById(R.id.txtMetricLbsFt);
        TextView txtCancelStepLength = (TextView) bottomSheet.findViewById(R.id.txtCancelStepLength);
        TextView txtOkayStepLength = (TextView) bottomSheet.findViewById(R.id.txtOkayStepLength);
        TextView txtStepLengthFtInCm = (TextView) bottomSheet.findViewById(R.id.txtStepLengthFtInCm);
        TextView txtWeightCancel = (TextView) bottomSheet.findViewById(R.id.txtWeightCancel);
        TextView txtWeightOkay = (TextView) bottomSheet.findViewById(R.id.txtWeightOkay);
        NumberPicker numberKgLbFirst = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbFirst);
        NumberPicker numberKgLbSecond = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbSecond);
        NumberPicker numberKgLbText = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbText);
        NumberPicker numberFt = (NumberPicker) bottomSheet.findViewById(R.id.numberFt);
        NumberPicker numberInch = (NumberPicker) bottomSheet.findViewById(R.id.numberInch);
        NumberPicker numberCm = (NumberPicker) bottomSheet.findViewById(R.id.numberCm);
        NumberPicker numberFtInchCmText = (NumberPicker) bottomSheet.findViewById(R.id.numberFtInchCmText);
        LinearLayout llBottomStepLengthManual = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthManual);
        LinearLayout llBottomStepLengthAutomatically = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthAutomatically);

        // In every branch this refers to the same dialog as bottomSheet. Each branch assigns it so
        // the show and dismiss setup after the branches can use it.
        BottomSheetDialog bottomSheet2;

        // title is compared by value with localized string resources, so a caller must pass the
        // exact resource text. Any other text falls through to the last branch.
        if (Intrinsics.areEqual(title, getResources().getString(R.string.gender))) {
            Intrinsics.checkNotNull(llBottomGender);
            llBottomGender.setVisibility(View.VISIBLE);
            String defaultGender = getString(R.string.female);
            Intrinsics.checkNotNullExpressionValue(defaultGender, "getString(...)");
            // The stored gender is compared with the male string, and a missing value defaults to
            // the female string. So with nothing stored, female is drawn black and male gray.
            if (Intrinsics.areEqual(AppUtils.getPreferences(this).getString("preference_selected_gender", defaultGender), getString(R.string.male))) {
                Intrinsics.checkNotNull(txtGenderMale);
                txtGenderMale.setTextColor(getResources().getColor(R.color.black));
                Intrinsics.checkNotNull(txtGenderFemale);
                txtGenderFemale.setTextColor(getResources().getColor(R.color.txtGray));
            } else {
                Intrinsics.checkNotNull(txtGenderMale);
                txtGenderMale.setTextColor(getResources().getColor(R.color.txtGray));
                Intrinsics.checkNotNull(txtGenderFemale);
                txtGenderFemale.setTextColor(getResources().getColor(R.color.black));
            }
            // Gender options use SheetOptionListener codes 2 and 3, and the metric options further
            // down use codes 0 and 1, all with the same sheet.
            txtGenderMale.setOnClickListener(new SheetOptionListener(this, bottomSheet, 2));
            txtGenderFemale.setOnClickListener(new SheetOptionListener(this, bottomSheet, 3));
            bottomSheet2 = bottomSheet;
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.step_length))) {
            // A mutable holder that starts with the stored step length unit, or cm if none is
            // stored. The same holder goes to UnitPickerListener and SaveStepLengthClickListener,
            // so a change made through one is seen through the other.
            Ref.ObjectRef lengthUnitRef = new Ref.ObjectRef();
            String defaultLengthUnit = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultLengthUnit, "getString(...)");
            lengthUnitRef.element = AppUtils.readString(this, "preference_selected_weight_cm_ft", defaultLengthUnit);
            Intrinsics.checkNotNull(llBottomStepLength);
            llBottomStepLength.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(llBottomStepLengthWeight);
            // The picker area starts hidden. The cancel text and the manual and automatic rows
            // each receive both this layout and llBottomStepLength through
            // ToggleVisibilityClickListener.
            llBottomStepLengthWeight.setVisibility(View.GONE);
            String defaultUnitForLabel = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForLabel, "getString(...)");
            // The unit key is read again before each block below, always with cm as the default.
            // So with nothing stored, every block takes its cm path.
            String stepLengthUnitKey = "preference_selected_weight_cm_ft";
            // The same stored integer is shown either as it is with the cm label, or after passing
            // through AppUtils.formatFeetInch when the unit is ft_inch.
            if (Intrinsics.areEqual(AppUtils.readString(this, stepLengthUnitKey, defaultUnitForLabel), getString(R.string._ft_inch))) {
                Intrinsics.checkNotNull(txtStepLengthFtInCm);
                txtStepLengthFtInCm.setText(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")));
            } else {
                Intrinsics.checkNotNull(txtStepLengthFtInCm);
                txtStepLengthFtInCm.setText(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")
                        + " " + getString(R.string._cm));
            }
            // NumberPicker clamps setValue to the current range, so the range is set first
            String defaultUnitForRange = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForRange, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, stepLengthUnitKey, defaultUnitForRange), getString(R.string._cm))) {
                // Only the pickers for the stored unit get a range here: cm from 10 to 100, or
                // feet from 0 to 3 and inches from 0 to 11.
                numberCm.setMinValue(10);
                numberCm.setMaxValue(100);
            } else {
                numberFt.setMinValue(0);
                numberFt.setMaxValue(3);
                numberInch.setMinValue(0);
                numberInch.setMaxValue(11);
            }
            String defaultUnitForValue = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForValue, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, stepLengthUnitKey, defaultUnitForValue), getString(R.string._ft_inch))) {
                Intrinsics.checkNotNull(numberFt);
                // The parse expects formatFeetInch to return text shaped like "2 ft 5 in".
                // Splitting on " ft" gives "2" as the feet value. If the text has another shape,
                // parseInt throws NumberFormatException and the sheet is not shown.
                numberFt.setValue(Integer.parseInt((String) StringsKt.split(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")), new String[]{" ft"}, false, 0).get(0)));
                Intrinsics.checkNotNull(numberInch);
                // For "2 ft 5 in", splitting on " ft " gives "5 in" as the second part. Splitting
                // that on " in" gives "5" as the inch value.
                numberInch.setValue(Integer.parseInt((String) StringsKt.split((CharSequence) StringsKt.split(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")), new String[]{" ft "}, false, 0).get(1), new String[]{" in"}, false, 0).get(0)));
            } else {
                Intrinsics.checkNotNull(numberCm);
                numberCm.setValue(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value"));
            }
            String defaultUnitForVisibility = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForVisibility, "getString(...)");
            // The cm picker and the two ft/in pickers are shown as alternatives. The stored unit
            // decides which set is visible, matching the ranges and values set above.
            if (Intrinsics.areEqual(AppUtils.readString(this, stepLengthUnitKey, defaultUnitForVisibility), getString(R.string._cm))) {
                Intrinsics.checkNotNull(numberCm);
                numberCm.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(numberInch);
                numberInch.setVisibility(View.GONE);
                Intrinsics.checkNotNull(numberFt);
                numberFt.setVisibility(View.GONE);
            } else {
                Intrinsics.checkNotNull(numberCm);
                numberCm.setVisibility(View.GONE);
                Intrinsics.checkNotNull(numberInch);
                numberInch.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(numberFt);
                numberFt.setVisibility(View.VISIBLE);
            }
            // NumberPicker maps value v to displayedValues[v - min]. With a minimum of 1, value 1
            // shows cm and value 2 shows ft_inch.
            String[] stepLengthUnits = {getString(R.string._cm), getString(R.string._ft_inch)};
            Intrinsics.checkNotNull(numberFtInchCmText);
            numberFtInchCmText.setMinValue(1);
            numberFtInchCmText.setMaxValue(2);
            numberFtInchCmText.setDisplayedValues(stepLengthUnits);
            String defaultUnitForPicker = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForPicker, "getString(...)");
            // A stored unit other than cm selects position 2, the ft_inch entry.
            if (Intrinsics.areEqual(AppUtils.readString(this, stepLengthUnitKey, defaultUnitForPicker), getString(R.string._cm))) {
                numberFtInchCmText.setValue(1);
            } else {
                numberFtInchCmText.setValue(2);
            }
            // The feet picker's changes go to a FeetInchPickerListener that holds the inch picker.
            numberFt.setOnValueChangedListener(new FeetInchPickerListener(numberInch));
            bottomSheet2 = bottomSheet;
            // The unit picker's listener receives the same label array, all three length pickers
            // and the shared unit holder, so it works on the same objects shown here.
            numberFtInchCmText.setOnValueChangedListener(new UnitPickerListener(stepLengthUnits, this, numberCm, lengthUnitRef, numberInch, numberFt));
            Intrinsics.checkNotNull(txtCancelStepLength);
            txtCancelStepLength.setOnClickListener(new ToggleVisibilityClickListener(llBottomStepLengthWeight, llBottomStepLength, 0));
            Intrinsics.checkNotNull(txtOkayStepLength);
            // The OK text gets the shared unit holder, the three length pickers, the step length
            // label and both section layouts. Values read at click time are whatever the pickers
            // hold then.
            txtOkayStepLength.setOnClickListener(new SaveStepLengthClickListener(this, lengthUnitRef, numberCm, numberFt, numberInch, txtStepLengthFtInCm, llBottomStepLengthWeight, llBottomStepLength));
            Intrinsics.checkNotNull(llBottomStepLengthManual);
            llBottomStepLengthManual.setOnClickListener(new ToggleVisibilityClickListener(llBottomStepLengthWeight, llBottomStepLength, 1));
            Intrinsics.checkNotNull(llBottomStepLengthAutomatically);
            llBottomStepLengthAutomatically.setOnClickListener(new ToggleVisibilityClickListener(llBottomStepLengthWeight, llBottomStepLength, 2));
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.weight))) {
            Intrinsics.checkNotNull(llBottomWeight);
            llBottomWeight.setVisibility(View.VISIBLE);
            // Starts with the stored weight unit, or kg if none is stored. It is shared with
            // WeightPickerListener and SheetConfirmListener in the same way as the step length
            // holder.
            Ref.ObjectRef weightUnitRef = new Ref.ObjectRef();
            String defaultWeightUnit = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(defaultWeightUnit, "getString(...)");
            weightUnitRef.element = AppUtils.readString(this, "preference_selected_weight_kg_lb", defaultWeightUnit);
            String defaultUnitForRange = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForRange, "getString(...)");
            List<String> split;
            // kg uses a whole-number range of 15 to 300, and lbs a range of 33 to 663. Each reads
            // the stored value from its own key.
            if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", defaultUnitForRange), getString(R.string._kg))) {
                float weightByKg = AppUtils.readFloat(this, "preference_selected_weight_kg_value");
                Intrinsics.checkNotNull(numberKgLbFirst);
                numberKgLbFirst.setMinValue(15);
                numberKgLbFirst.setMaxValue(300);
                // The cast drops the fraction, so a stored 72.9 sets the whole-number picker to
                // 72.
                numberKgLbFirst.setValue((int) weightByKg);
                Intrinsics.checkNotNull(numberKgLbSecond);
                // Float.toString of the stored weight is split at the point. For 72.5 this gives
                // "72" and "5", and the second part later becomes the tenths picker's value.
                split = StringsKt.split(String.valueOf(weightByKg), new String[]{"."}, false, 0);
            } else {
                Intrinsics.checkNotNull(numberKgLbFirst);
                numberKgLbFirst.setMinValue(33);
                numberKgLbFirst.setMaxValue(663);
                float weightByLbs = AppUtils.readFloat(this, "preference_selected_weight_lbs_value");
                numberKgLbFirst.setValue((int) weightByLbs);
                Intrinsics.checkNotNull(numberKgLbSecond);
                split = StringsKt.split(String.valueOf(weightByLbs), new String[]{"."}, false, 0);
            }
            numberKgLbSecond.setMinValue(0);
            numberKgLbSecond.setMaxValue(9);
            numberKgLbSecond.setValue(Integer.parseInt(split.get(1)));
            // With a minimum of 1, value 1 shows the kg label and value 2 shows the lbs label.
            String[] displayedValues = {getString(R.string._kg), getString(R.string._lbs)};
            Intrinsics.checkNotNull(numberKgLbText);
            numberKgLbText.setMinValue(1);
            numberKgLbText.setMaxValue(2);
            numberKgLbText.setDisplayedValues(displayedValues);
            Object weightUnit = weightUnitRef.element;
            // The holder was filled from the same key with the same default that the block below
            // reads again. So the second setting gives the picker the same value as this one.
            if (Intrinsics.areEqual(weightUnit, getString(R.string._kg))) {
                numberKgLbText.setValue(1);
            } else {
                numberKgLbText.setValue(2);
            }
            String defaultUnitForPicker = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(defaultUnitForPicker, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", defaultUnitForPicker), getString(R.string._kg))) {
                numberKgLbText.setValue(1);
            } else {
                numberKgLbText.setValue(2);
            }
            // The unit picker's listener gets the label array, the whole-number picker and the
            // shared holder, so a unit change can act on the same picker shown here.
            numberKgLbText.setOnValueChangedListener(new WeightPickerListener(displayedValues, this, numberKgLbFirst, weightUnitRef));
            Intrinsics.checkNotNull(txtWeightCancel);
            txtWeightCancel.setOnClickListener(new SheetDismissListener(bottomSheet, 1));

            bottomSheet2 = bottomSheet;
            Intrinsics.checkNotNull(txtWeightOkay);
            // The OK text gets both weight pickers, the shared unit holder and the sheet itself.
            txtWeightOkay.setOnClickListener(new SheetConfirmListener(this, weightUnitRef, numberKgLbFirst, numberKgLbSecond, bottomSheet2));
        } else {
            // Assigned before the metric check, so a title that matches none of the four strings
            // still shows the sheet. In that case this code makes no section visible.
            bottomSheet2 = bottomSheet;
            if (Intrinsics.areEqual(title, getResources().getString(R.string.metric_imperial_unit))) {
                Intrinsics.checkNotNull(llBottomMetric);
                llBottomMetric.setVisibility(View.VISIBLE);
                String defaultMetric = getString(R.string._kg_cm);
                Intrinsics.checkNotNullExpressionValue(defaultMetric, "getString(...)");
                // A missing preference defaults to kg_cm, so kg_cm is drawn black unless another
                // value is stored.
                if (Intrinsics.areEqual(AppUtils.getPreferences(this).getString("preference_selected_metric", defaultMetric), getString(R.string._kg_cm))) {
                    Intrinsics.checkNotNull(txtMetricKgCm);
                    txtMetricKgCm.setTextColor(getResources().getColor(R.color.black));
                    Intrinsics.checkNotNull(txtMetricLbsFt);
                    txtMetricLbsFt.setTextColor(getResources().getColor(R.color.txtGray));
                } else {
                    Intrinsics.checkNotNull(txtMetricKgCm);
                    txtMetricKgCm.setTextColor(getResources().getColor(R.color.txtGray));
                    Intrinsics.checkNotNull(txtMetricLbsFt);
                    txtMetricLbsFt.setTextColor(getResources().getColor(R.color.black));
                }
                txtMetricKgCm.setOnClickListener(new SheetOptionListener(this, bottomSheet2, 0));
                txtMetricLbsFt.setOnClickListener(new SheetOptionListener(this, bottomSheet2, 1));
            }
        }

        // Show and dismiss listeners are attached after the branch, so every sheet gets them
        // whichever section is visible. Both are set before show() so neither event is missed.
        bottomSheet2.setOnShowListener(new DialogShowListener(this, rootView, 0));
        bottomSheet2.setOnDismissListener(new DismissDispatchListener(0, this));
        bottomSheet2.show();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The base context is wrapped by LocaleHelper.onAttach before the activity uses it.
        // getString and getResources in this class then resolve against the context that helper
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Writes the four profile labels from preferences. It reads the binding, so it must run after
     * onCreate has assigned it. The unit choices use the same keys and defaults as showEditSheet,
     * so the labels and the sheets agree on the current unit.
     */
    public final void setProfileData() {
        EditProfileBinding editProfileBinding = this.binding;
        if (editProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView txtGender = editProfileBinding.txtGender;
        String defaultGender = getString(R.string.female);
        Intrinsics.checkNotNullExpressionValue(defaultGender, "getString(...)");
        // The stored gender string is shown as it is, or the female string if none is stored.
        txtGender.setText(AppUtils.readString(this, "preference_selected_gender", defaultGender));
        EditProfileBinding editProfileBinding2 = this.binding;
        if (editProfileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView txtProfileMetric = editProfileBinding2.txtProfileMetric;
        String defaultMetric = getString(R.string._kg_cm);
        Intrinsics.checkNotNullExpressionValue(defaultMetric, "getString(...)");
        txtProfileMetric.setText(AppUtils.readString(this, "preference_selected_metric", defaultMetric));
        // Writes the stored step length integer to the log at error level under the tag "TAG",
        // each time the labels are filled.
        Log.e("TAG", "setProfileData: Total Cm==>>>  " + AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value"));

        String defaultLengthUnit = getString(R.string._cm);
        Intrinsics.checkNotNullExpressionValue(defaultLengthUnit, "getString(...)");
        // Same choice as the sheet's step length label: formatFeetInch for ft_inch, otherwise the
        // integer followed by the cm label.
        if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_cm_ft", defaultLengthUnit), getString(R.string._ft_inch))) {
            EditProfileBinding editProfileBinding3 = this.binding;
            if (editProfileBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editProfileBinding3.txtProfileStepLength.setText(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")));
        } else {
            EditProfileBinding editProfileBinding4 = this.binding;
            if (editProfileBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editProfileBinding4.txtProfileStepLength.setText(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value") + " " + getString(R.string._cm));
        }


        String defaultWeightUnit = getString(R.string._kg);
        Intrinsics.checkNotNullExpressionValue(defaultWeightUnit, "getString(...)");
        // The stored weight unit picks the kg or lbs value key. A missing unit defaults to kg.
        if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", defaultWeightUnit), getString(R.string._kg))) {
            float weight = AppUtils.readFloat(this, "preference_selected_weight_kg_value");
            EditProfileBinding editProfileBinding5 = this.binding;
            if (editProfileBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView txtProfileWeight = editProfileBinding5.txtProfileWeight;
            String kgUnit = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(kgUnit, "getString(...)");
            String unitLabel = kgUnit.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(unitLabel, "this as java.lang.String).toLowerCase()");
            // The float is printed with Java's float-to-string, so a stored 72.5 kg shows as
            // "72.5" followed by the kg label in lower case. A whole value such as 70 shows as
            // "70.0".
            txtProfileWeight.setText(weight + " " + unitLabel);
        } else {
            float weight = AppUtils.readFloat(this, "preference_selected_weight_lbs_value");
            EditProfileBinding editProfileBinding6 = this.binding;
            if (editProfileBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView txtProfileWeight = editProfileBinding6.txtProfileWeight;
            String lbsUnit = getString(R.string._lbs);
            Intrinsics.checkNotNullExpressionValue(lbsUnit, "getString(...)");
            // The no-argument toLowerCase uses the default locale, so the unit label follows the
            // device locale's casing rules.
            String unitLabel = lbsUnit.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(unitLabel, "this as java.lang.String).toLowerCase()");
            txtProfileWeight.setText(weight + " " + unitLabel);
        }
    }
}
