/*
 * Exercises the reminder screen and its alarm receiver under Robolectric. The first test drives
 * the screen as a user would, through the time picker, the days dialog, the switch and save. It
 * checks the stored preferences and the one alarm set with the system alarm manager, then reopens
 * the screen to see those values restored. The other tests call AlarmReceiver directly:
 * scheduleAlarm() for which day it picks from the stored repeat days, and onReceive() for posting
 * the notification and re-arming only while the switch preference is on. next() and
 * assertSameMinute() work from the real clock, so the expected days depend on when the tests run.
 */
package com.galronor.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import utils.AppUtils;

import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.alarm.AlarmReceiver;
import com.galronor.tracker.map.R;
import com.google.android.material.timepicker.MaterialTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J22: reminder time, repeat days, switch and save; the alarm and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppUtils.getPreferences(context);
    /**
     * Used by the receiver tests, which schedule through the application context rather than an
     * activity.
     */
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    private ReminderActivity open() {
        return Robolectric.buildActivity(ReminderActivity.class, new Intent(context, ReminderActivity.class)).setup().get();
    }

    private static String text(ReminderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a time as a user does: the time row opens the picker; hour, minute, AM or PM, then OK. */
    private static void pickTime(ReminderActivity activity, int hour, int minute, int periodButton) {
        // The time row shows a MaterialTimePicker fragment. executePendingTransactions adds it at
        // once, so it can be found by the "fragment_tag" tag.
        activity.findViewById(R.id.llReminderTime).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        picker.setHour(hour);
        picker.setMinute(minute);
        // The period button is clicked after the hour is set, so hour 6 with PM is read back as
        // 18, and hour 0 with AM stays 0 and is shown as 12 AM.
        picker.requireDialog().findViewById(periodButton).performClick();
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first of the given week days, from today on, whose hour:minute is still to come. */
    private static Calendar next(List<Integer> days, int hour, int minute) {
        // Starts today at hour:minute:00 and steps forward one day at a time until the time lies
        // in the future and falls on a listed weekday. For example, at Monday 19:00 with Monday
        // and Friday at 18:05, Monday has passed and Tuesday to Thursday are skipped, so Friday is
        // returned. The days list must hold at least one Calendar weekday (1..7), or the loop
        // never ends.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        while (day.getTimeInMillis() <= System.currentTimeMillis() || !days.contains(day.get(Calendar.DAY_OF_WEEK))) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    private static void assertSameMinute(Calendar expected, long actual) {
        // Only year, day of year, hour and minute are compared, because the expected Calendar
        // keeps the current clock's milliseconds and may differ from the alarm in seconds.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(actual);
        assertEquals(expected.get(Calendar.YEAR), at.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(expected.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(expected.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
    }

    @Test
    public void pickTimeAndDays_switchOn_save_storesThemAndSetsTheAlarm() {
        ReminderActivity activity = open();
        // These are the values shown when nothing has been stored yet.
        assertEquals("8:30 AM", text(activity, R.id.txtSatedTimer));
        assertEquals("Select days", text(activity, R.id.txtSelectedDays));

        pickTime(activity, 6, 5, com.google.android.material.R.id.material_clock_period_pm_button);
        assertEquals("6:05 PM", text(activity, R.id.txtSatedTimer));

        // The switch turned on before the days are chosen stays on through the days dialog.
        activity.findViewById(R.id.switchReminderOnOff).performClick();
        activity.findViewById(R.id.llReminderDays).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // With no days stored, the list opens with rows ticked, starting at row 0, which is
        // Sunday.
        assertTrue(list.isItemChecked(0));
        // Untick Sunday, Tuesday, Wednesday, Thursday and Saturday: Monday and Friday stay.
        for (int row : new int[]{0, 2, 3, 4, 6}) {
            // The row index is passed as both position and id, which toggles that row's check the
            // way a tap does.
            list.performItemClick(null, row, row);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Monday, Friday", text(activity, R.id.txtSelectedDays));
        assertEquals("6:05 PM", text(activity, R.id.txtSatedTimer));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchReminderOnOff)).isChecked());

        activity.findViewById(R.id.txtSaveBtn).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getBoolean("preference_switch_reminder", false));
        assertEquals(18, prefs.getInt("preference_selected_time_hour", 0));
        assertEquals(5, prefs.getInt("preference_selected_time_minutes", 0));
        // Days are stored as Calendar weekday numbers joined by commas, so Monday is 2 and Friday
        // is 6, inside the stored reminder text.
        assertTrue(prefs.getString("preference_selected_reminder", "").contains("\"days\":\"2,6\""));
        AlarmManager activityAlarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Saving must leave exactly one alarm, set for the next Monday or Friday at 18:05 counted
        // from now.
        assertEquals(1, shadowOf(activityAlarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activityAlarms).getNextScheduledAlarm();
        assertSameMinute(next(Arrays.asList(Calendar.MONDAY, Calendar.FRIDAY), 18, 5), alarm.triggerAtTime);

        ReminderActivity reopened = open();
        // A freshly built screen shows what was saved, so all three values come back from the
        // preferences.
        assertEquals("6:05 PM", text(reopened, R.id.txtSatedTimer));
        assertEquals("Monday, Friday", text(reopened, R.id.txtSelectedDays));
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.switchReminderOnOff)).isChecked());

        // Midnight reads 12 AM; a switch turned off stays off through the days dialog.
        pickTime(reopened, 0, 0, com.google.android.material.R.id.material_clock_period_am_button);
        assertEquals("12:00 AM", text(reopened, R.id.txtSatedTimer));
        // The switch was restored as on, so this click turns it off before the days dialog opens.
        reopened.findViewById(R.id.switchReminderOnOff).performClick();
        reopened.findViewById(R.id.llReminderDays).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.switchReminderOnOff)).isChecked());
        // Saved, hour 0 and minute 0 replace the stored 18:05.
        reopened.findViewById(R.id.txtSaveBtn).performClick();
        // The default is -1, so a missing key fails the test instead of passing as 0.
        assertEquals(0, prefs.getInt("preference_selected_time_hour", -1));
        assertEquals(0, prefs.getInt("preference_selected_time_minutes", -1));
    }

    @Test
    public void alarm_goesToTheNextChosenDayAndTime() {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_WEEK);
        // The modulo wraps Saturday (7) to Sunday (1).
        int tomorrow = today % 7 + 1;
        Calendar later = (Calendar) now.clone();
        later.add(Calendar.MINUTE, 1);
        Calendar earlier = (Calendar) now.clone();
        earlier.add(Calendar.MINUTE, -1);
        // An empty day list means every day. A time that has already passed today moves to the
        // next listed day, and a list holding only today moves a whole week ahead.
        Object[][] cases = {
                // stored days, time asked, days on from that time
                {"", later, 0},
                {"", earlier, 1},
                {String.valueOf(today), earlier, 7},
                {String.valueOf(tomorrow), later, 1},
                {today + "," + tomorrow, earlier, 1},
        };
        for (Object[] c : cases) {
            // The stored "time" field is fixed at 07:30. The expected trigger is built from the
            // asked Calendar alone, so the receiver has to take the time from its argument.
            prefs.edit().putString("preference_selected_reminder", "{\"time\":\"07:30\",\"days\":\"" + c[0] + "\",\"enabled\":\"true\"}").apply();
            Calendar asked = (Calendar) c[1];
            // A clone is passed, so whatever scheduleAlarm does to its argument leaves the case's
            // Calendar intact for computing the expected value.
            new AlarmReceiver().scheduleAlarm(context, (Calendar) asked.clone(), 1);
            Calendar expected = (Calendar) asked.clone();
            expected.add(Calendar.DAY_OF_MONTH, (Integer) c[2]);
            // The times are compared to the millisecond, so the receiver must keep the asked
            // seconds and milliseconds and change only the day.
            assertEquals("days " + c[0], expected.getTimeInMillis(), shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);
        }
    }

    @Test
    public void receiver_postsTheReminder_onlyWhileSwitchedOn() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs.edit().putBoolean("preference_switch_reminder", false).apply();
        // With the switch preference off, the receiver must neither post a notification nor set a
        // new alarm.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());

        prefs.edit().putBoolean("preference_switch_reminder", true).putInt("preference_selected_time_hour", 7)
                .putInt("preference_selected_time_minutes", 30).apply();
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        Notification notification = shadowOf(manager).getNotification(AlarmReceiver.NOTIFICATION_ID);
        // The notification is looked up by the receiver's own id, and its text and channel must
        // match the app's reminder string and channel constant.
        assertEquals(context.getString(R.string.reminder_text), shadowOf(notification).getContentText().toString());
        assertEquals(AlarmReceiver.CHANNEL_ID, notification.getChannelId());
        // Re-armed for the next day at the stored time (every day: no days stored).
        assertSameMinute(next(Arrays.asList(1, 2, 3, 4, 5, 6, 7), 7, 30),
                shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);
    }
}
