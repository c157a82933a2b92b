/*
 * Handles ReminderActivity's button clicks, and type chooses the branch. The save branch writes
 * the enabled flag, the reminder settings as JSON and the chosen hour and minute to preferences,
 * schedules an alarm when enabled, then closes the screen. The repeat-days branch builds a
 * multi-choice dialog whose ticks and shared day list come from the stored days. The default
 * branch opens a 12-hour MaterialTimePicker whose confirm button is handled by OpenSheetListener
 * action 0. temp_selectedHour and temp_selectedMinute on the activity link these branches: the
 * picker callback writes them, and the save and days branches read them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.galronor.tracker.model.ReminderSettings;
import kotlin.text.StringsKt;
import utils.AppUtils;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.alarm.AlarmReceiver;
import com.galronor.tracker.map.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class ReminderClickListener implements View.OnClickListener {
    public final int type;
    public final ReminderActivity activity;

    public ReminderClickListener(ReminderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = type;
        ReminderActivity activity = this.activity;
        // 0 and 1 close the screen, 2 saves the reminder, 3 picks the repeat days, otherwise the time is picked
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean enabled = activity.reminderEnabled;
                // The enabled flag is stored whether or not a reminder time is set; apply() writes
                // it in the background without waiting.
                SharedPreferences.Editor editor = AppUtils.getPreferences(activity).edit();
                editor.putBoolean("preference_switch_reminder", enabled);
                editor.apply();
                // Nothing is written while ReminderSetting.time is empty, so the stored days keep whatever
                // value they held before.
                if (activity.ReminderSetting.time.length() > 0) {
                    // Gson turns the whole ReminderSetting object into one JSON string, kept under
                    // preference_selected_reminder.
                    String json = new Gson().toJson(activity.ReminderSetting);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    AppUtils.saveString(activity, "preference_selected_reminder", json);
                }
                // Hour and minute are stored even when the reminder is off, and the default branch
                // opens the picker on them next time; saveInt takes the value first, then the
                // context and the key.
                int hour = activity.temp_selectedHour;
                AppUtils.saveInt(hour, activity, "preference_selected_time_hour");
                int minute = activity.temp_selectedMinute;
                AppUtils.saveInt(minute, activity, "preference_selected_time_minutes");
                if (activity.reminderEnabled) {
                    // The Calendar fields are DAY_OF_MONTH (5), HOUR_OF_DAY (11), MINUTE (12) and
                    // SECOND (13). For example, temp_selectedHour 7 and temp_selectedMinute 15 give today at
                    // 07:15:00.
                    Calendar now = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(now, "getInstance(...)");
                    // selectedTime is replaced by a new Calendar for the current moment, and then
                    // only its time of day is changed, so the date stays today.
                    activity.selectedTime = now;
                    int day = now.get(5);
                    activity.selectedTime.set(5, day);
                    activity.selectedTime.set(11, activity.temp_selectedHour);
                    activity.selectedTime.set(12, activity.temp_selectedMinute);
                    activity.selectedTime.set(13, 0);
                    new AlarmReceiver().scheduleAlarm(activity, activity.selectedTime, 1);
                }
                // finish() runs whether or not an alarm was scheduled.
                activity.finish();
                return;
            }

            // Builds the repeat-days dialog. weightTracker is used only when it has days and
            // ReminderSetting has none; in every other case ReminderSetting supplies the ticks.
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean useSelected = (activity.weightTracker.time.length() > 0) && (activity.ReminderSetting.time.length() == 0);
                ReminderSettings selected = activity.weightTracker;
                ReminderSettings saved = activity.ReminderSetting;
                // hasDays is true when the chosen source has a time; otherwise the dialog opens
                // with all seven days ticked.
                boolean hasDays = (useSelected ? selected : saved).time.length() > 0;
                ReminderSettings days = useSelected ? selected : saved;
                // Hour and minute are copied now as plain ints and passed to ReminderSaveListener.
                int hour = activity.temp_selectedHour;
                int minute = activity.temp_selectedMinute;
                CharSequence[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                boolean[] checkedDays = {true, true, true, true, true, true, true};
                // days are numbered from 1 (Sunday) to 7 (Saturday)
                String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
                // selectedDayList is one mutable list, shared by RepeatDayChoiceListener (which
                // changes it as boxes are ticked) and ReminderSaveListener; it starts with all
                // seven day numbers.
                ArrayList selectedDayList = new ArrayList(Arrays.asList(dayNumbers));
                if (hasDays) {
                    // days is split on commas, and each number 1 to 7 is tested against the parts.
                    // For days "2,4", checkedDays becomes false, true, false, true, false, false,
                    // false and selectedDayList keeps only "2" and "4". Parts are compared as
                    // whole strings, so "2, 4" would not match day 4.
                    List storedDays = CollectionsKt.toList((Iterable) StringsKt.split(days.days, new String[]{","}, false, 0));
                    ArrayList checkedList = new ArrayList();
                    int dayNumber = 1;
                    while (dayNumber < 8) {
                        Boolean valueOf = storedDays.contains(String.valueOf(dayNumber)) ? Boolean.TRUE : Boolean.FALSE;
                        if (!valueOf.booleanValue()) {
                            selectedDayList.remove(String.valueOf(dayNumber));
                        }
                        checkedList.add(valueOf);
                        dayNumber++;
                    }
                    // The Boolean list always has seven entries, one per day in order, so
                    // checkedDays lines up with dayNames.
                    checkedDays = new boolean[checkedList.size()];
                    Iterator it = checkedList.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        checkedDays[index] = ((Boolean) it.next()).booleanValue();
                        index++;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                // Not cancelable, so pressing back or tapping outside does not close the dialog.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.okay, new ReminderSaveListener(activity, selectedDayList, hour, minute));
                builder.setNegativeButton(R.string.cancel, new DismissDialogListener(0));
                builder.setTitle(R.string.repeat);
                RepeatDayChoiceListener choiceListener = new RepeatDayChoiceListener(selectedDayList);
                builder.setMultiChoiceItems(dayNames, checkedDays, choiceListener);
                Dialog dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener(dialog, activity, 1));
                dialog.setOnDismissListener(new DismissDispatchListener(1, activity));
                dialog.show();
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker opens at the stored time, or 8:30 when none is stored; the minute is
                // taken modulo 60 and the hour is passed as stored.
                int hour = AppUtils.getPreferences(activity).getInt("preference_selected_time_hour", 8);
                int minute = AppUtils.getPreferences(activity).getInt("preference_selected_time_minutes", 30) % 60;
                String title = activity.getString(R.string.select_time);
                // CLOCK_12H sets only the picker's display format; getHour() still returns 0 to
                // 23, which OpenSheetListener turns back into a 12-hour label.
                MaterialTimePicker picker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                        .setHour(hour).setMinute(minute).setTitleText(title).build();
                picker.show(activity.getSupportFragmentManager(), "fragment_tag");
                // With action 0, this listener copies the picker's time into temp_selectedHour and
                // temp_selectedMinute on the activity. Those fields are what the save branch stores
                // later.
                OpenSheetListener openSheetListener = new OpenSheetListener(activity, 0, picker);
                picker.addOnPositiveButtonClickListener(openSheetListener);
                return;
            }
        }
    }
}
