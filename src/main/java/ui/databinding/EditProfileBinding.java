/*
 * Pairs each editable profile row with the text showing its value. They are kept as final fields
 * together with the root, back arrow and banner holder.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of activity_edit_profile: the root, the back arrow, the banner container, the four
 * editable rows and their four summary texts.
 */
public final class EditProfileBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgBack;
    public final RelativeLayout llAdView;
    /**
     * Rows and texts match by suffix: llEditGender with txtGender, llEditMetric with
     * txtProfileMetric, llEditStepLength with txtProfileStepLength, and llEditWeight with
     * txtProfileWeight.
     */
    public final LinearLayout llEditGender;
    public final LinearLayout llEditMetric;
    public final LinearLayout llEditStepLength;
    public final LinearLayout llEditWeight;
    public final AppCompatTextView txtGender;
    public final AppCompatTextView txtProfileMetric;
    public final AppCompatTextView txtProfileStepLength;
    public final AppCompatTextView txtProfileWeight;

    /**
     * Views must come in the listed order. Five LinearLayouts and four text views share types, so
     * a misplaced argument compiles but binds the wrong view.
     */
    public EditProfileBinding(LinearLayout root, AppCompatImageView imgBack, RelativeLayout llAdView,
                              LinearLayout llEditGender, LinearLayout llEditMetric, LinearLayout llEditStepLength,
                              LinearLayout llEditWeight, AppCompatTextView txtGender, AppCompatTextView txtProfileMetric,
                              AppCompatTextView txtProfileStepLength, AppCompatTextView txtProfileWeight) {
        this.root = root;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llEditGender = llEditGender;
        this.llEditMetric = llEditMetric;
        this.llEditStepLength = llEditStepLength;
        this.llEditWeight = llEditWeight;
        this.txtGender = txtGender;
        this.txtProfileMetric = txtProfileMetric;
        this.txtProfileStepLength = txtProfileStepLength;
        this.txtProfileWeight = txtProfileWeight;
    }

    /**
     * Returns the same LinearLayout that the public root field holds.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
