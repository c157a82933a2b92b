package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import checks.NullChecks;
import collections.ArrayCollection;
import collections.CollectionUtils;
import dialogs.DialogParams;
import helpers.PrefHelper;
import json.JsonMapper;
import model.ReminderData;
import text.StringUtils;
import utils.AppUtils;

import com.google.android.gms.internal.ads.jp0;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.alarm.AlarmReceiver;
import com.galronor.tracker.map.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * One click handler shared by the reminder screen's controls. type selects the action, and every
 * branch reads or writes fields of activity before finishing or opening a dialog.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final int type;
    public final ReminderActivity activity;

    public ReminderClickListener(ReminderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        ReminderActivity activity = this.activity;
        // 0 and 1 close the screen, 2 saves the reminder, 3 picks the repeat days, otherwise the time is picked
        switch (i) {
            case 0: {
                int defaultValue = ReminderActivity.DEFAULT_VALUE;
                NullChecks.requireParam(activity, "this$0");
                activity.finish();
                return;
            }

            case 1: {
                int defaultValue = ReminderActivity.DEFAULT_VALUE;
                NullChecks.requireParam(activity, "this$0");
                activity.finish();
                return;
            }

            // Saves the on-screen settings to preferences, schedules the alarm only while the
            // reminder is switched on, and then closes the screen.
            case 2: {
                int defaultValue = ReminderActivity.DEFAULT_VALUE;
                NullChecks.requireParam(activity, "this$0");
                boolean enabled = activity.reminderEnabled;
                SharedPreferences.Editor edit = AppUtils.getPreferences(activity).edit();
                edit.putBoolean("preference_switch_reminder", enabled);
                edit.apply();
                // Nothing is written while savedDays.a is empty, so the stored days keep whatever
                // value they held before.
                if (activity.savedDays.a.length() > 0) {
                    String json = new JsonMapper().toJson(activity.savedDays);
                    NullChecks.requireValue(json, "toJson(...)");
                    PrefHelper.putString(activity, "preference_selected_reminder", json);
                }
                int hour = activity.defaultHour;
                // A value of 0 is not stored, and the preference keeps its earlier value. The
                // minute below follows the same rule.
                if (hour != 0) {
                    PrefHelper.putInt(hour, activity, "preference_selected_time_hour");
                }
                int minute = activity.defaultMinute;
                if (minute != 0) {
                    PrefHelper.putInt(minute, activity, "preference_selected_time_minutes");
                }
                if (activity.reminderEnabled) {
                    // The Calendar fields are DAY_OF_MONTH (5), HOUR_OF_DAY (11), MINUTE (12) and
                    // SECOND (13). For example, defaultHour 7 and defaultMinute 15 give today at
                    // 07:15:00.
                    Calendar instance = Calendar.getInstance();
                    NullChecks.requireValue(instance, "getInstance(...)");
                    activity.calendar = instance;
                    int day = instance.get(5);
                    activity.calendar.set(5, day);
                    activity.calendar.set(11, activity.defaultHour);
                    activity.calendar.set(12, activity.defaultMinute);
                    activity.calendar.set(13, 0);
                    new AlarmReceiver().scheduleAlarm(activity, activity.calendar, 1);
                }
                activity.finish();
                return;
            }

            // Builds the repeat-days dialog. selectedDays is used only when it has days and
            // savedDays has none; in every other case savedDays supplies the ticks.
            case 3: {
                int defaultValue = ReminderActivity.DEFAULT_VALUE;
                NullChecks.requireParam(activity, "this$0");
                boolean useSelected = (activity.selectedDays.a.length() > 0) && (activity.savedDays.a.length() == 0);
                ReminderData selected = activity.selectedDays;
                ReminderData saved = activity.savedDays;
                boolean hasDays = (useSelected ? selected : saved).a.length() > 0;
                ReminderData days = useSelected ? selected : saved;
                int hour = activity.defaultHour;
                int minute = activity.defaultMinute;
                CharSequence[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                boolean[] checkedDays = {true, true, true, true, true, true, true};
                // days are numbered from 1 (Sunday) to 7 (Saturday)
                String[] dayNumbers = {"1", "2", "3", "4", "5", "6", "7"};
                // The list starts with all seven day numbers and every row checked. When stored
                // days exist, each unstored number is removed and its row unchecked. For example,
                // "2,4" leaves ["2","4"] and checks only rows 1 and 3.
                ArrayList selectedDayList = new ArrayList(new ArrayCollection(dayNumbers));
                if (hasDays) {
                    List storedDays = CollectionUtils.toList((Iterable) StringUtils.split(days.b, new String[]{","}));
                    ArrayList checkedList = new ArrayList();
                    int dayNumber = 1;
                    // Day number d fills row d-1, so checkedDays stays aligned with dayNames.
                    while (dayNumber < 8) {
                        Boolean valueOf = storedDays.contains(String.valueOf(dayNumber)) ? Boolean.TRUE : Boolean.FALSE;
                        if (!valueOf.booleanValue()) {
                            selectedDayList.remove(String.valueOf(dayNumber));
                        }
                        checkedList.add(valueOf);
                        dayNumber++;
                    }
                    checkedDays = new boolean[checkedList.size()];
                    Iterator it = checkedList.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        checkedDays[index] = ((Boolean) it.next()).booleanValue();
                        index++;
                    }
                }
                jp0 builder = new jp0(activity, R.style.MyAlertDialogStyle);
                ((DialogParams) builder.A).cancelable = false;
                // The OK listener gets the same selectedDayList that RepeatDayChoiceListener
                // changes, so it sees the ticks made in the dialog. hour and minute are the values
                // at the time the dialog opens.
                builder.o(R.string.okay, new RepeatDaysOkListener(activity, selectedDayList, hour, minute));
                builder.n(R.string.cancel, new CancelClickListener(0));
                DialogParams params = (DialogParams) builder.A;
                params.title = params.context.getText(R.string.repeat);
                RepeatDayChoiceListener choiceListener = new RepeatDayChoiceListener(selectedDayList);
                DialogParams itemParams = (DialogParams) builder.A;
                itemParams.items = dayNames;
                itemParams.multiChoiceListener = choiceListener;
                itemParams.checkedItems = checkedDays;
                itemParams.multiChoice = true;
                Dialog dialog = builder.k();
                dialog.setOnShowListener(new DialogShowListener(dialog, activity, 1));
                dialog.setOnDismissListener(new DismissListener(1, activity));
                dialog.show();
                return;
            }

            // Opens the time picker preset to the stored time. It falls back to 8:30 when nothing
            // is stored.
            default: {
                int defaultValue = ReminderActivity.DEFAULT_VALUE;
                NullChecks.requireParam(activity, "this$0");
                com.google.android.material.timepicker.m_2 timeModel = new com.google.android.material.timepicker.m_2(0);
                timeModel.C = 0;
                timeModel.E = 0;
                timeModel.B = 0;
                int hour = AppUtils.getPreferences(activity).getInt("preference_selected_time_hour", 8);
                timeModel.E = hour >= 12 ? 1 : 0;
                timeModel.B = hour;
                // Minutes are reduced modulo 60, so a stored 75 is shown as 15.
                timeModel.C = AppUtils.getPreferences(activity).getInt("preference_selected_time_minutes", 30) % 60;
                String string = activity.getString(R.string.select_time);
                com.google.android.material.timepicker.j_2 picker = new com.google.android.material.timepicker.j_2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                if (string != null) {
                    bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", string);
                }
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                picker.V(bundle);
                androidx.fragment.app.s0_2 fragmentManager = activity.s();
                picker.F0 = false;
                picker.G0 = true;
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.o = true;
                transaction.e(0, picker, "fragment_tag", 1);
                transaction.d(false);
                // With action 0, this listener copies the picker's time into defaultHour and
                // defaultMinute on the activity. Those fields are what the save branch stores
                // later.
                OpenSheetListener openSheetListener = new OpenSheetListener(activity, 0, picker);
                picker.I0.add(openSheetListener);
                return;
            }
        }
    }
}
