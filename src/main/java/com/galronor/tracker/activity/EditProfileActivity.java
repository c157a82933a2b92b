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
import app.listeners.SaveWeightClickListener;
import app.listeners.SheetConfirmListener;
import app.listeners.SheetDismissListener;
import app.listeners.SheetOptionListener;
import app.listeners.ToggleVisibilityClickListener;
import app.listeners.UnitPickerListener;
import app.listeners.WeightPickerListener;

public final class EditProfileActivity extends AppCompatActivity {

    public EditProfileBinding binding;
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        boolean z = false;
        // With a null parent the attach flag has no effect and the root gets no layout params from
        // a parent. setContentView below attaches it.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_profile, null, z);
        // i always holds the id of the view being looked up. When a lookup returns null, the
        // exception at the end names that view.
        int i = R.id.imgBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.imgBack);
        if (appCompatImageView != null) {
            i = R.id.llAdView;
            RelativeLayout relativeLayout = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.llAdView);
            if (relativeLayout != null) {
                i = R.id.llEditGender;
                LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(inflate, R.id.llEditGender);
                if (linearLayout != null) {
                    i = R.id.llEditMetric;
                    LinearLayout linearLayout2 = (LinearLayout) AppUtils.findChildViewById(inflate, R.id.llEditMetric);
                    if (linearLayout2 != null) {
                        i = R.id.llEditStepLength;
                        LinearLayout linearLayout3 = (LinearLayout) AppUtils.findChildViewById(inflate, R.id.llEditStepLength);
                        if (linearLayout3 != null) {
                            i = R.id.llEditWeight;
                            LinearLayout linearLayout4 = (LinearLayout) AppUtils.findChildViewById(inflate, R.id.llEditWeight);
                            if (linearLayout4 != null) {
                                i = R.id.txtGender;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.txtGender);
                                if (appCompatTextView != null) {
                                    i = R.id.txtProfileMetric;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.txtProfileMetric);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.txtProfileStepLength;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.txtProfileStepLength);
                                        if (appCompatTextView3 != null) {
                                            i = R.id.txtProfileWeight;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.txtProfileWeight);
                                            if (appCompatTextView4 != null) {
                                                this.binding = new EditProfileBinding((LinearLayout) inflate, appCompatImageView, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) inflate;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                setContentView(root);

                                                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

                                                EditProfileBinding editProfileBinding = this.binding;
                                                // binding was assigned just above, so this check
                                                // does not fire here. It throws only for reads
                                                // before onCreate assigns it.
                                                if (editProfileBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                editProfileBinding.imgBack.setOnClickListener(new ScreenClickListener(4, this));

                                                // The decor root view is taken once, after
                                                // setContentView, and shared by all four row
                                                // listeners.
                                                View rootView = getWindow().getDecorView().getRootView();
                                                // setProfileData reads binding, so it must run after
                                                // the assignment. It fills the four summary texts
                                                // before any row can be tapped.
                                                setProfileData();
                                                EditProfileBinding editProfileBinding2 = this.binding;
                                                if (editProfileBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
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
                                                RelativeLayout relativeLayout2 = editProfileBinding6.llAdView;
                                                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "llAdView");
                                                // The banner is loaded last, into the llAdView
                                                // container.
                                                AdsHelper.loadBannerAd(this, relativeLayout2);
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
        // name of the id still held in i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a new bottom sheet on each call and shows the one section chosen by the title str.
     * rootView goes to the sheet's show listener.
     */
    public final void showEditSheet(View rootView, String str) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(R.layout.bottom_sheet_edit_profile);
        TextView textView = (TextView) bottomSheet.findViewById(R.id.txtTitle);
        ImageView imageView = (ImageView) bottomSheet.findViewById(R.id.imgBottomClose);
        // findViewById returns null for ids not in bottom_sheet_edit_profile. These checks make
        // such a mismatch fail at once rather than at first use.
        Intrinsics.checkNotNull(imageView);
        imageView.setOnClickListener(new SheetDismissListener(bottomSheet, 0));
        Intrinsics.checkNotNull(textView);
        textView.setText(str);
        LinearLayout linearLayout = (LinearLayout) bottomSheet.findViewById(R.id.llBottomGender);
        LinearLayout linearLayout2 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLength);
        LinearLayout linearLayout3 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomWeight);
        LinearLayout linearLayout4 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomMetric);
        LinearLayout linearLayout5 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthWeight);
        TextView textView2 = (TextView) bottomSheet.findViewById(R.id.txtGenderMale);
        TextView textView3 = (TextView) bottomSheet.findViewById(R.id.txtGenderFemale);
        TextView textView4 = (TextView) bottomSheet.findViewById(R.id.txtMetricKgCm);
        TextView textView5 = (TextView) bottomSheet.findViewById(R.id.txtMetricLbsFt);
        TextView textView6 = (TextView) bottomSheet.findViewById(R.id.txtCancelStepLength);
        TextView textView7 = (TextView) bottomSheet.findViewById(R.id.txtOkayStepLength);
        TextView textView8 = (TextView) bottomSheet.findViewById(R.id.txtStepLengthFtInCm);
        TextView textView9 = (TextView) bottomSheet.findViewById(R.id.txtWeightCancel);
        TextView textView10 = (TextView) bottomSheet.findViewById(R.id.txtWeightOkay);
        NumberPicker numberPicker = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbFirst);
        NumberPicker numberPicker2 = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbSecond);
        NumberPicker numberPicker3 = (NumberPicker) bottomSheet.findViewById(R.id.numberKgLbText);
        NumberPicker numberPicker4 = (NumberPicker) bottomSheet.findViewById(R.id.numberFt);
        NumberPicker numberPicker5 = (NumberPicker) bottomSheet.findViewById(R.id.numberInch);
        NumberPicker numberPicker6 = (NumberPicker) bottomSheet.findViewById(R.id.numberCm);
        NumberPicker numberPicker7 = (NumberPicker) bottomSheet.findViewById(R.id.numberFtInchCmText);
        LinearLayout linearLayout6 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthManual);
        LinearLayout linearLayout7 = (LinearLayout) bottomSheet.findViewById(R.id.llBottomStepLengthAutomatically);

        // In every branch this ends up as the same sheet created above.
        BottomSheetDialog bottomSheet2;

        // The section is chosen by comparing the title with localized resource strings. Callers
        // must pass exactly the current-locale text of gender, step_length, weight or
        // metric_imperial_unit. Any other title shows the sheet with no section made visible, but
        // the show and dismiss listeners are still attached.
        if (Intrinsics.areEqual(str, getResources().getString(R.string.gender))) {
            Intrinsics.checkNotNull(linearLayout);
            linearLayout.setVisibility(View.VISIBLE);
            String string = getString(R.string.female);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The stored gender is compared with the current locale's male text. Anything else
            // highlights the female option, including a value saved under another language. Female
            // is also the default when nothing is stored.
            if (Intrinsics.areEqual(AppUtils.getPreferences(this).getString("preference_selected_gender", string), getString(R.string.male))) {
                Intrinsics.checkNotNull(textView2);
                textView2.setTextColor(getResources().getColor(R.color.black));
                Intrinsics.checkNotNull(textView3);
                textView3.setTextColor(getResources().getColor(R.color.txtGray));
            } else {
                Intrinsics.checkNotNull(textView2);
                textView2.setTextColor(getResources().getColor(R.color.txtGray));
                Intrinsics.checkNotNull(textView3);
                textView3.setTextColor(getResources().getColor(R.color.black));
            }
            textView2.setOnClickListener(new SheetOptionListener(this, bottomSheet, 2));
            textView3.setOnClickListener(new SheetOptionListener(this, bottomSheet, 3));
            bottomSheet2 = bottomSheet;
        } else if (Intrinsics.areEqual(str, getResources().getString(R.string.step_length))) {
            // One holder instance goes to both the unit picker listener and the save listener, so
            // both work on the same unit field. It is seeded here from the stored step-length
            // unit.
            Ref.ObjectRef ref = new Ref.ObjectRef();
            String string2 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ref.element = AppUtils.readString(this, "preference_selected_weight_cm_ft", string2);
            Intrinsics.checkNotNull(linearLayout2);
            linearLayout2.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(linearLayout5);
            // The picker area starts hidden. The cancel text and the manual and automatic rows
            // each receive both this layout and linearLayout2 through
            // ToggleVisibilityClickListener.
            linearLayout5.setVisibility(View.GONE);
            String string3 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String str2 = "preference_selected_weight_cm_ft";
            if (Intrinsics.areEqual(AppUtils.readString(this, str2, string3), getString(R.string._ft_inch))) {
                Intrinsics.checkNotNull(textView8);
                // The same key and 75 are read here, below and in setProfileData. Keep them in
                // step so the sheet and the summary agree.
                textView8.setText(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")));
            } else {
                Intrinsics.checkNotNull(textView8);
                // In cm the stored int is shown directly; 75 becomes "75 " followed by the cm unit
                // text.
                textView8.setText(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")
                        + " " + getString(R.string._cm));
            }
            // NumberPicker clamps setValue to the current range, so the range is set first
            String string6 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, str2, string6), getString(R.string._cm))) {
                // In the cm branch only the cm picker gets a range, and in the ft/in branch only
                // the feet and inch pickers do. The pickers left unconfigured are the ones hidden
                // below.
                numberPicker6.setMinValue(10);
                numberPicker6.setMaxValue(100);
            } else {
                // Feet run 0 to 3 and inches 0 to 11, so the largest entry is 3 ft 11 in.
                numberPicker4.setMinValue(0);
                numberPicker4.setMaxValue(3);
                numberPicker5.setMinValue(0);
                numberPicker5.setMaxValue(11);
            }
            String string4 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, str2, string4), getString(R.string._ft_inch))) {
                Intrinsics.checkNotNull(numberPicker4);
                // This parse expects the formatted step length to read "<feet> ft <inches> in".
                // The feet are the text before " ft", and the next call takes the text between "
                // ft " and " in". If " ft " is missing, get(1) there throws
                // IndexOutOfBoundsException. A non-digit piece makes parseInt throw
                // NumberFormatException.
                numberPicker4.setValue(Integer.parseInt((String) StringsKt.split(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")), new String[]{" ft"}, false, 0).get(0)));
                Intrinsics.checkNotNull(numberPicker5);
                numberPicker5.setValue(Integer.parseInt((String) StringsKt.split((CharSequence) StringsKt.split(AppUtils.formatFeetInch(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value")), new String[]{" ft "}, false, 0).get(1), new String[]{" in"}, false, 0).get(0)));
            } else {
                Intrinsics.checkNotNull(numberPicker6);
                numberPicker6.setValue(AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value"));
            }
            String string5 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, str2, string5), getString(R.string._cm))) {
                Intrinsics.checkNotNull(numberPicker6);
                numberPicker6.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(numberPicker5);
                numberPicker5.setVisibility(View.GONE);
                Intrinsics.checkNotNull(numberPicker4);
                numberPicker4.setVisibility(View.GONE);
            } else {
                Intrinsics.checkNotNull(numberPicker6);
                numberPicker6.setVisibility(View.GONE);
                Intrinsics.checkNotNull(numberPicker5);
                numberPicker5.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(numberPicker4);
                numberPicker4.setVisibility(View.VISIBLE);
            }
            // Picker value 1 shows the first entry and 2 the second, so 1 means cm and 2 means
            // ft/in. setDisplayedValues needs at least max − min + 1 = 2 entries.
            String[] strArr = {getString(R.string._cm), getString(R.string._ft_inch)};
            Intrinsics.checkNotNull(numberPicker7);
            numberPicker7.setMinValue(1);
            numberPicker7.setMaxValue(2);
            numberPicker7.setDisplayedValues(strArr);
            String string7 = getString(R.string._cm);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, str2, string7), getString(R.string._cm))) {
                numberPicker7.setValue(1);
            } else {
                numberPicker7.setValue(2);
            }
            numberPicker4.setOnValueChangedListener(new FeetInchPickerListener(numberPicker5));
            bottomSheet2 = bottomSheet;
            Ref.ObjectRef ref2 = ref;
            numberPicker7.setOnValueChangedListener(new UnitPickerListener(strArr, this, numberPicker6, ref2, numberPicker5, numberPicker4));
            Intrinsics.checkNotNull(textView6);
            textView6.setOnClickListener(new ToggleVisibilityClickListener(linearLayout5, linearLayout2, 0));
            Intrinsics.checkNotNull(textView7);
            textView7.setOnClickListener(new SaveWeightClickListener(this, ref2, numberPicker6, numberPicker4, numberPicker5, textView8, linearLayout5, linearLayout2));
            Intrinsics.checkNotNull(linearLayout6);
            linearLayout6.setOnClickListener(new ToggleVisibilityClickListener(linearLayout5, linearLayout2, 1));
            Intrinsics.checkNotNull(linearLayout7);
            linearLayout7.setOnClickListener(new ToggleVisibilityClickListener(linearLayout5, linearLayout2, 2));
        } else if (Intrinsics.areEqual(str, getResources().getString(R.string.weight))) {
            Intrinsics.checkNotNull(linearLayout3);
            linearLayout3.setVisibility(View.VISIBLE);
            // As with step length, this holder is seeded from the stored weight unit and shared by
            // the unit picker and confirm listeners.
            Ref.ObjectRef ref3 = new Ref.ObjectRef();
            String string8 = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            ref3.element = AppUtils.readString(this, "preference_selected_weight_kg_lb", string8);
            String string9 = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
            List<String> split;
            if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", string9), getString(R.string._kg))) {
                // Kilogram and pound weights are kept under separate keys. The selected unit
                // decides which one is read, and nothing here converts between them.
                float weightByKg = AppUtils.readFloat(this, "preference_selected_weight_kg_value");
                Intrinsics.checkNotNull(numberPicker);
                // Kilograms run from 15 to 300. A stored weight outside that span is clamped by
                // setValue.
                numberPicker.setMinValue(15);
                numberPicker.setMaxValue(300);
                numberPicker.setValue((int) weightByKg);
                Intrinsics.checkNotNull(numberPicker2);
                // For weights in the picker ranges, String.valueOf on a float always contains a
                // "." (70f gives "70.0", 72.5f gives "72.5"), so index 1 exists and holds the
                // digits after the point. Those digits feed the tenths picker. The whole part
                // reaches the first picker through the int cast, which truncates 72.5 to 72.
                split = StringsKt.split(String.valueOf(weightByKg), new String[]{"."}, false, 0);
            } else {
                Intrinsics.checkNotNull(numberPicker);
                // The pound range starts at 33, about 15 kg × 2.2046. The value comes from the
                // pound key, not from converting kilograms.
                numberPicker.setMinValue(33);
                numberPicker.setMaxValue(663);
                float weightByLbs = AppUtils.readFloat(this, "preference_selected_weight_lbs_value");
                numberPicker.setValue((int) weightByLbs);
                Intrinsics.checkNotNull(numberPicker2);
                split = StringsKt.split(String.valueOf(weightByLbs), new String[]{"."}, false, 0);
            }
            numberPicker2.setMinValue(0);
            numberPicker2.setMaxValue(9);
            numberPicker2.setValue(Integer.parseInt(split.get(1)));
            String[] displayedValues = {getString(R.string._kg), getString(R.string._lbs)};
            Intrinsics.checkNotNull(numberPicker3);
            numberPicker3.setMinValue(1);
            numberPicker3.setMaxValue(2);
            numberPicker3.setDisplayedValues(displayedValues);
            // The unit picker follows the stored weight unit: 1 for kg and 2 for lbs, matching the
            // order of displayedValues.
            Object str3 = ref3.element;
            if (Intrinsics.areEqual(str3, getString(R.string._kg))) {
                numberPicker3.setValue(1);
            } else {
                numberPicker3.setValue(2);
            }
            String string10 = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
            if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", string10), getString(R.string._kg))) {
                numberPicker3.setValue(1);
            } else {
                numberPicker3.setValue(2);
            }
            numberPicker3.setOnValueChangedListener(new WeightPickerListener(displayedValues, this, numberPicker, ref3));
            Intrinsics.checkNotNull(textView9);
            // Cancel only dismisses. Confirm gets both value pickers, the shared unit holder and
            // the sheet.
            textView9.setOnClickListener(new SheetDismissListener(bottomSheet, 1));

            bottomSheet2 = bottomSheet;
            Intrinsics.checkNotNull(textView10);
            textView10.setOnClickListener(new SheetConfirmListener(this, ref3, numberPicker, numberPicker2, bottomSheet2));
        } else {
            bottomSheet2 = bottomSheet;
            if (Intrinsics.areEqual(str, getResources().getString(R.string.metric_imperial_unit))) {
                Intrinsics.checkNotNull(linearLayout4);
                linearLayout4.setVisibility(View.VISIBLE);
                String string11 = getString(R.string._kg_cm);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                if (Intrinsics.areEqual(AppUtils.getPreferences(this).getString("preference_selected_metric", string11), getString(R.string._kg_cm))) {
                    Intrinsics.checkNotNull(textView4);
                    textView4.setTextColor(getResources().getColor(R.color.black));
                    Intrinsics.checkNotNull(textView5);
                    textView5.setTextColor(getResources().getColor(R.color.txtGray));
                } else {
                    Intrinsics.checkNotNull(textView4);
                    textView4.setTextColor(getResources().getColor(R.color.txtGray));
                    Intrinsics.checkNotNull(textView5);
                    textView5.setTextColor(getResources().getColor(R.color.black));
                }
                textView4.setOnClickListener(new SheetOptionListener(this, bottomSheet2, 0));
                textView5.setOnClickListener(new SheetOptionListener(this, bottomSheet2, 1));
            }
        }

        // The show and dismiss listeners are attached in every branch, including an unmatched
        // title.
        bottomSheet2.setOnShowListener(new DialogShowListener(this, rootView, 0));
        bottomSheet2.setOnDismissListener(new DismissDispatchListener(0, this));
        bottomSheet2.show();
    }


    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    /**
     * Refreshes the gender, unit system, step length and weight summaries from preferences. With
     * nothing stored, gender shows female, the unit system shows kg/cm and step length is shown in
     * cm.
     */
    public final void setProfileData() {
        EditProfileBinding editProfileBinding = this.binding;
        if (editProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = editProfileBinding.txtGender;
        String string = getString(R.string.female);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        textView.setText(AppUtils.readString(this, "preference_selected_gender", string));
        EditProfileBinding editProfileBinding2 = this.binding;
        if (editProfileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = editProfileBinding2.txtProfileMetric;
        String string2 = getString(R.string._kg_cm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        textView2.setText(AppUtils.readString(this, "preference_selected_metric", string2));
        Log.e("TAG", "setProfileData: Total Cm==>>>  " + AppUtils.readInt(75, this, "preference_selected_weight_cm_ft_value"));

        String string3 = getString(R.string._cm);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Only an exact match with the current locale's ft/in text selects the feet-and-inches
        // format. Any other stored value falls back to centimetres.
        if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_cm_ft", string3), getString(R.string._ft_inch))) {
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


        String string4 = getString(R.string._kg);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        if (Intrinsics.areEqual(AppUtils.readString(this, "preference_selected_weight_kg_lb", string4), getString(R.string._kg))) {
            float weight = AppUtils.readFloat(this, "preference_selected_weight_kg_value");
            EditProfileBinding editProfileBinding5 = this.binding;
            if (editProfileBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView = editProfileBinding5.txtProfileWeight;
            String string5 = getString(R.string._kg);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            // toLowerCase() with no argument uses the default locale's case rules.
            String lowerCase = string5.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            // Float concatenation always prints a decimal point, so a stored 70 shows as "70.0"
            // followed by the lower-cased unit.
            appCompatTextView.setText(weight + " " + lowerCase);
        } else {
            float weight = AppUtils.readFloat(this, "preference_selected_weight_lbs_value");
            EditProfileBinding editProfileBinding6 = this.binding;
            if (editProfileBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView2 = editProfileBinding6.txtProfileWeight;
            String string6 = getString(R.string._lbs);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            String lowerCase2 = string6.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
            appCompatTextView2.setText(weight + " " + lowerCase2);
        }
    }
}
