/*
 * Keeps the reminder screen's views as final typed fields filled once by the constructor. Code
 * that reads the switch, the time and days labels or the rows never looks them up by id.
 */
package ui.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of activity_reminder (ReminderActivity): the back arrow, the banner container, the
 * repeat-days and time rows, the on/off switch, the time and days labels and the save button.
 */
public final class ActivityReminderBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgBack;
    public final RelativeLayout llAdView;
    public final LinearLayout llEditGender;
    public final LinearLayout llReminderDays;
    public final LinearLayout llReminderTime;
    public final SwitchCompat switchReminderOnOff;
    /**
     * txtSatedTimer, txtSaveBtn and txtSelectedDays share one type, so these three texts are told
     * apart only by their position among the arguments.
     */
    public final AppCompatTextView txtSatedTimer;
    public final AppCompatTextView txtSaveBtn;
    public final AppCompatTextView txtSelectedDays;

    /**
     * Arguments must follow the parameter order. Four LinearLayouts and three text views share
     * types, so a misplaced one compiles yet binds the wrong view.
     */
    public ActivityReminderBinding(LinearLayout root, AppCompatImageView imgBack, RelativeLayout llAdView,
                                   LinearLayout llEditGender, LinearLayout llReminderDays, LinearLayout llReminderTime,
                                   SwitchCompat switchReminderOnOff, AppCompatTextView txtSatedTimer,
                                   AppCompatTextView txtSaveBtn, AppCompatTextView txtSelectedDays) {
        this.root = root;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llEditGender = llEditGender;
        this.llReminderDays = llReminderDays;
        this.llReminderTime = llReminderTime;
        this.switchReminderOnOff = switchReminderOnOff;
        this.txtSatedTimer = txtSatedTimer;
        this.txtSaveBtn = txtSaveBtn;
        this.txtSelectedDays = txtSelectedDays;
    }
}
