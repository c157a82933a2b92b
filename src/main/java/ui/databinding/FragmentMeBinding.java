/*
 * Holds the Me tab's seven setting rows and its step switch as final fields, set once from views
 * the caller has already found.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of fragment_me (MeFragment). Only the views the fragment reads: the setting rows and
 * the step counter switch.
 */
public final class FragmentMeBinding {
    public final LinearLayout llEditProfile;
    public final LinearLayout llLanguage;
    public final LinearLayout llLevel;
    public final LinearLayout llPremium;
    public final LinearLayout llProfileReminder;
    public final LinearLayout llResetProgress;
    public final LinearLayout llVoiceOption;
    public final SwitchCompat switchSteps;

    /**
     * Seventeen views arrive by position, in alphabetical order after root. Eight LinearLayouts
     * and six text views share types, so a misplaced argument compiles yet binds the wrong view.
     */
    public FragmentMeBinding(LinearLayout root, AppCompatImageView imgLevel, LinearLayout llEditProfile,
                             LinearLayout llLanguage, LinearLayout llLevel, LinearLayout llPremium,
                             LinearLayout llProfileReminder, LinearLayout llResetProgress, LinearLayout llVoiceOption,
                             ProgressBar progressTotalDoneDays, AppCompatTextView switchOnOffText, SwitchCompat switchSteps,
                             AppCompatTextView txtLanguage, AppCompatTextView txtNextStep,
                             AppCompatTextView txtSelectedLevel, AppCompatTextView txtTotalDoneDay,
                             AppCompatTextView txtTotalDoneDaysPercentage) {
        this.llEditProfile = llEditProfile;
        this.llLanguage = llLanguage;
        this.llLevel = llLevel;
        this.llPremium = llPremium;
        this.llProfileReminder = llProfileReminder;
        this.llResetProgress = llResetProgress;
        this.llVoiceOption = llVoiceOption;
        // switchSteps is the only SwitchCompat argument, so it alone cannot be swapped with
        // another view without a compile error.
        this.switchSteps = switchSteps;
    }
}
