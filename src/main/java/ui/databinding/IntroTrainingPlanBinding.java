/*
 * Holds the training plan step's three choices, Beginner, Intermediate and Advance, each as a row,
 * a selection image and a label. It also keeps three title texts, all set once by the constructor.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of fragment_intro_training_plan (IntroTrainingPlanFragment).
 */
public final class IntroTrainingPlanBinding {
    public final AppCompatImageView imgAdvanceSelect3;
    public final AppCompatImageView imgBeginnerSelect1;
    public final AppCompatImageView imgIntermediateSelect2;
    public final LinearLayout llAdvance;
    public final LinearLayout llBeginner;
    public final LinearLayout llIntermediate;
    /**
     * txt1Title, txt2Title and txt3Title are separate from the three choice labels txtBeginner,
     * txtIntermediate and txtAdvance.
     */
    public final AppCompatTextView txt1Title;
    public final AppCompatTextView txt2Title;
    public final AppCompatTextView txt3Title;
    public final AppCompatTextView txtAdvance;
    public final AppCompatTextView txtBeginner;
    public final AppCompatTextView txtIntermediate;

    /**
     * Parameters are alphabetical rather than grouped by choice. So the selection images come in
     * the order Advance, Beginner, Intermediate, while their number suffixes read 3, 1, 2. Three
     * rows, three images and six texts share types, so a misplaced argument compiles and binds the
     * wrong view.
     */
    public IntroTrainingPlanBinding(ScrollView root, AppCompatImageView imgAdvanceSelect3,
                                    AppCompatImageView imgBeginnerSelect1, AppCompatImageView imgIntermediateSelect2,
                                    LinearLayout llAdvance, LinearLayout llBeginner, LinearLayout llIntermediate,
                                    AppCompatTextView txt1Title, AppCompatTextView txt2Title,
                                    AppCompatTextView txt3Title, AppCompatTextView txtAdvance,
                                    AppCompatTextView txtBeginner, AppCompatTextView txtIntermediate) {
        this.imgAdvanceSelect3 = imgAdvanceSelect3;
        this.imgBeginnerSelect1 = imgBeginnerSelect1;
        this.imgIntermediateSelect2 = imgIntermediateSelect2;
        this.llAdvance = llAdvance;
        this.llBeginner = llBeginner;
        this.llIntermediate = llIntermediate;
        this.txt1Title = txt1Title;
        this.txt2Title = txt2Title;
        this.txt3Title = txt3Title;
        this.txtAdvance = txtAdvance;
        this.txtBeginner = txtBeginner;
        this.txtIntermediate = txtIntermediate;
    }
}
