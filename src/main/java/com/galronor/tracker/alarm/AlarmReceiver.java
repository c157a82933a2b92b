/*
 * Schedules and handles the reminder. scheduleAlarm turns a calendar time into the next allowed
 * trigger and registers a broadcast back to this receiver; onReceive posts the notification while
 * the reminder switch is on and calls scheduleAlarm again, so each alarm sets up the next one.
 */
package com.galronor.tracker.alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import utils.AppUtils;

import com.galronor.tracker.activity.SplashActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.model.ReminderSettings;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The reminder alarm. scheduleAlarm sets it for the next chosen day (the days of
 * preference_selected_reminder; every day when none are stored) at the given time; onReceive posts
 * the reminder notification while the reminder switch is on and sets the alarm for the next chosen
 * day at the stored time.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 1;

    public void scheduleAlarm(Context context, Calendar calendar, int requestCode) {
        List<String> days = chosenDays(context);
        // Cloned so the caller's calendar is not moved.
        Calendar next = (Calendar) calendar.clone();
        // A time already past today moves on a day; then days that are not chosen are skipped.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Example: time 8:30, now Monday 9:00, days "1,7": the first step gives Tuesday, then the
        // loop moves four days to Saturday. At most seven steps are taken, and an empty list skips
        // none.
        for (int i = 0; i < 7 && !days.isEmpty() && !days.contains(String.valueOf(next.get(Calendar.DAY_OF_WEEK))); i++) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The same request code with FLAG_UPDATE_CURRENT reuses one pending intent, so a new
        // schedule replaces the earlier alarm for that code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = AppUtils.getPreferences(context);
        // With the switch off, nothing is posted and no next alarm is set, so the chain stops
        // until scheduleAlarm is called again.
        if (!preferences.getBoolean("preference_switch_reminder", false)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; creating an existing one again just updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification opens the splash screen, and auto-cancel removes it then.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_running_star)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
        // The next chosen day at the stored time.
        Calendar calendar = Calendar.getInstance();
        // The defaults are 8:30 when no time is stored; the calendar is set to today, and
        // scheduleAlarm moves it on once that time has passed.
        calendar.set(Calendar.HOUR_OF_DAY, preferences.getInt("preference_selected_time_hour", 8));
        calendar.set(Calendar.MINUTE, preferences.getInt("preference_selected_time_minutes", 30));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        scheduleAlarm(context, calendar, 1);
    }

    /** The chosen day numbers ("1" = Sunday .. "7" = Saturday); empty when none are stored. */
    private static List<String> chosenDays(Context context) {
        String json = AppUtils.getPreferences(context).getString("preference_selected_reminder", "");
        if (json.length() == 0) {
            // An empty list, which scheduleAlarm treats as every day.
            return Arrays.asList();
        }
        ReminderSettings settings = new Gson().fromJson(json, ReminderSettings.class);
        if (settings == null || settings.days.length() == 0) {
            return Arrays.asList();
        }
        // Example: "2,4,6" gives Monday, Wednesday and Friday.
        return Arrays.asList(settings.days.split(","));
    }
}
