/*
 * Builds the reminder settings screen. It inflates the layout, checks that every required child
 * view exists, wraps them in a binding, and routes switch changes and clicks on the back icon,
 * save button, days row and time row to listener objects that receive this activity and a case
 * number. updateReminderDisplay redraws the time label, the days label and the switch. It draws
 * them from the temp_selectedHour and temp_selectedMinute fields, the in-memory ReminderSetting,
 * the JSON reminder kept in preferences and the stored switch flag. onCreate must build the
 * binding before it calls that method, because the method writes straight into the bound views.
 */
package com.galronor.tracker.activity;

import utils.AppUtils;

import app.switches.CheckedChangeListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.galronor.tracker.model.ReminderSettings;

import ui.databinding.ActivityReminderBinding;
import com.galronor.tracker.map.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.text.StringsKt;

import ads.AdsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import locale.LocaleHelper;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import formatting.DayNameFormatter;

import app.listeners.ReminderClickListener;
import app.listeners.ReminderSettingsToken;

public final class ReminderActivity extends AppCompatActivity {
    public ActivityReminderBinding binding;
    /**
     * Holds the switch state once the first display has run; from then on it wins over the stored
     * flag in preferences.
     */
    public boolean reminderEnabled;

    /**
     * Hour in 24-hour form, and the minute below it, that the screen shows; updateReminderDisplay
     * always draws these rather than the stored preference values.
     */
    public int temp_selectedHour;
    public int temp_selectedMinute;
    /**
     * Reminder decoded from the stored JSON; each display call replaces it while the stored string
     * is non-empty and ReminderSetting has no days.
     */
    public ReminderSettings weightTracker = new ReminderSettings();
    /**
     * Days chosen on this screen, as a comma-separated string in its days field; once that string
     * is non-empty it takes priority over the stored reminder's days.
     */
    public ReminderSettings ReminderSetting = new ReminderSettings();
    /**
     * False until the first display call has set the switch from preferences; the call then sets
     * it to true.
     */
    public boolean switchInitialized;
    public Calendar selectedTime = Calendar.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_reminder, null, false);
        // id always names the view looked up next, so when a lookup returns null the exception at
        // the end of the method reports that missing view.
        int id = R.id.imgBack;
        AppCompatImageView imgBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            id = R.id.llAdView;
            RelativeLayout llAdView = (RelativeLayout) AppUtils.findChildViewById(view, R.id.llAdView);
            if (llAdView != null) {
                id = R.id.llEditGender;
                LinearLayout llEditGender = (LinearLayout) AppUtils.findChildViewById(view, R.id.llEditGender);
                if (llEditGender != null) {
                    id = R.id.llReminderDays;
                    LinearLayout llReminderDays = (LinearLayout) AppUtils.findChildViewById(view, R.id.llReminderDays);
                    if (llReminderDays != null) {
                        id = R.id.llReminderTime;
                        LinearLayout llReminderTime = (LinearLayout) AppUtils.findChildViewById(view, R.id.llReminderTime);
                        if (llReminderTime != null) {
                            id = R.id.switchReminderOnOff;
                            SwitchCompat switchReminderOnOff = (SwitchCompat) AppUtils.findChildViewById(view,
                                    R.id.switchReminderOnOff);
                            if (switchReminderOnOff != null) {
                                id = R.id.txtSatedTimer;
                                AppCompatTextView txtSatedTimer = (AppCompatTextView) AppUtils.findChildViewById(view,
                                        R.id.txtSatedTimer);
                                if (txtSatedTimer != null) {
                                    id = R.id.txtSaveBtn;
                                    AppCompatTextView txtSaveBtn = (AppCompatTextView) AppUtils.findChildViewById(view,
                                            R.id.txtSaveBtn);
                                    if (txtSaveBtn != null) {
                                        id = R.id.txtSelectedDays;
                                        AppCompatTextView txtSelectedDays = (AppCompatTextView) AppUtils.findChildViewById(view,
                                                R.id.txtSelectedDays);
                                        if (txtSelectedDays != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new ActivityReminderBinding(root, imgBack, llAdView, llEditGender, llReminderDays,
                                                    llReminderTime, switchReminderOnOff, txtSatedTimer, txtSaveBtn,
                                                    txtSelectedDays);
                                            setContentView(root);

                                            binding.imgBack.setOnClickListener(new ReminderClickListener(this, 0));
                                            binding.imgBack.setOnClickListener(new ReminderClickListener(this, 1));
                                            binding.txtSaveBtn.setOnClickListener(new ReminderClickListener(this, 2));

                                            // The listeners are attached before
                                            // updateReminderDisplay runs, so its first setChecked
                                            // call can already reach this switch listener when the
                                            // stored state differs from the switch's current
                                            // state.
                                            binding.switchReminderOnOff.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
                                            binding.llReminderDays.setOnClickListener(new ReminderClickListener(this, 3));
                                            binding.llReminderTime.setOnClickListener(new ReminderClickListener(this, 4));

                                            // Save sets the alarm at these unless a time is picked.
                                            temp_selectedHour = AppUtils.getPreferences(this).getInt("preference_selected_time_hour", 8);
                                            // With nothing stored, the screen opens showing 8:30
                                            // AM.
                                            temp_selectedMinute = AppUtils.getPreferences(this).getInt("preference_selected_time_minutes", 30);
                                            // Must come after the binding is built, because it
                                            // writes to the bound views.
                                            updateReminderDisplay();

                                            RelativeLayout adContainer = binding.llAdView;
                                            // Loaded last, once the content view is set and the
                                            // container exists.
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
        // Reached only when a lookup failed; getResourceName turns the numeric id into a readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Each call rereads preferences and redraws all three parts, so calling it after any selection
     * changes brings the labels and switch up to date.
     */
    public void updateReminderDisplay() {

        List split;

        List<String> list = new ArrayList<>(CollectionsKt.toList(StringsKt.split(weightTracker.days, new String[]{","}, false, 0)));
        int hour = AppUtils.getPreferences(this).getInt("preference_selected_time_hour", 8);
        int minute = AppUtils.getPreferences(this).getInt("preference_selected_time_minutes", 30);

        if (hour == 0) {
            hour = temp_selectedHour;
        }
        if (minute == 0) {
            minute = temp_selectedMinute;
        }
        // The screen shows its own time (seeded from the stored one in onCreate, then the picked
        // one), so reopening the days dialog does not bring back the stored time.
        hour = temp_selectedHour;
        minute = temp_selectedMinute;

        // The hour shows in 12-hour form (12 for hours 0 and 12) and the minute in two digits:
        // hour 14, minute 5 shows "2:05 PM"; any hour below 12 gets "AM".
        String amPm = hour < 12 ? "AM" : "PM";
        // Worked cases: hour 0 gives (0+11)%12+1 = 12 with "AM"; hour 23 gives 34%12+1 = 11 with
        // "PM"; minute 7 is padded to "07".
        binding.txtSatedTimer.setText((hour + 11) % 12 + 1 + ":" + (minute < 10 ? "0" : "") + minute + " " + amPm);


        // An empty string is the default when no reminder has been saved, and it skips the JSON
        // branch below.
        String reminderPreference = AppUtils.getPreferences(this).getString("preference_selected_reminder", "");
        String dayText = "";

        // The stored reminder supplies the days only while nothing is chosen in ReminderSetting;
        // once days are picked on this screen, the else-if branch shows those instead.
        if (reminderPreference.length() > 0 && (ReminderSetting.days.length() == 0)) {
            // The token supplies the generic type Gson needs to turn the JSON string into a
            // ReminderSettings.
            Object fromJson = new Gson().fromJson(reminderPreference, new ReminderSettingsToken().getType());

            weightTracker = (ReminderSettings) fromJson;
            split = CollectionsKt.toList(StringsKt.split(weightTracker.days, new String[]{","}, false, 0));
            int length = split.size();
            // The first formatted name replaces the label text, and each later one is appended
            // after ", ", so days "a,b,c" become three formatted names joined by commas.
            for (int i = 0; i < length; i++) {
                if (dayText.length() == 0) {
                    dayText = DayNameFormatter.format((String) split.get(i));
                    binding.txtSelectedDays.setText(dayText);
                } else {
                    dayText = ", " + DayNameFormatter.format((String) split.get(i));
                    binding.txtSelectedDays.append(dayText);
                }
            }
        } else if (ReminderSetting.days.length() > 0) {
            // Same joining as the branch above, but taken from the days chosen on this screen.
            split = CollectionsKt.toList(StringsKt.split(ReminderSetting.days, new String[]{","}, false, 0));
            int length = split.size();
            for (int i = 0; i < length; i++) {

                if (dayText.length() == 0) {
                    dayText = DayNameFormatter.format((String) split.get(i));
                    binding.txtSelectedDays.setText(dayText);
                } else {
                    dayText = ", " + DayNameFormatter.format((String) split.get(i));
                    binding.txtSelectedDays.append(dayText);
                }
            }

        } else {
            // Neither source has any days, so the label shows a prompt string instead.
            binding.txtSelectedDays.setText(getString(R.string.select_days));
        }


        boolean switch_on_off = AppUtils.getPreferences(this).getBoolean("preference_switch_reminder", false);

        if (this.switchInitialized) {
            switch_on_off = this.reminderEnabled;
        }
        this.reminderEnabled = switch_on_off;
        // The stored value sets the switch once, when the screen opens; later calls keep the
        // user's choice until Save stores it.
        if (this.switchInitialized) {
            // CompoundButton.setChecked calls the change listener only when the state actually
            // changes, so reapplying reminderEnabled normally leaves the listener silent.
            binding.switchReminderOnOff.setChecked(switch_on_off);

        } else {
            binding.switchReminderOnOff.setChecked(AppUtils.getPreferences(this).getBoolean("preference_switch_reminder", false));
            this.switchInitialized = true;
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper becomes the base context, so this screen's strings
        // and layouts resolve against it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
