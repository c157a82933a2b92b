/*
 * Saves the reminder chosen in a dialog. On confirmation it stores a new ReminderSettings on the
 * activity with the picked time and the selected days, and sets it enabled. It then reports
 * RESULT_OK and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.model.ReminderSettings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderSaveListener implements DialogInterface.OnClickListener {
    public final ReminderActivity activity;
    public final ArrayList selectedDays;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReminderActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList selectedDays = this.selectedDays;
        Intrinsics.checkNotNullParameter(selectedDays, "$arrayList");
        // A fresh settings object replaces ReminderSetting, so no field from the previous reminder
        // carries over.
        ReminderSettings newSettings = activity.ReminderSetting = new ReminderSettings();
        // Each value is zero-padded to two digits, so hour 7 and minute 5 give "07:05"; the values
        // are not range-checked here.
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hour), Integer.valueOf(this.minute)}, 2));
        Intrinsics.checkNotNullExpressionValue(time, "format(format, *args)");
        newSettings.time = time;
        ReminderSettings settings = activity.ReminderSetting;
        // Joins each element's string form with commas and no brackets, so [Mon, Wed] becomes
        // "Mon,Wed" and an empty list gives an empty string. The limit of -1 means no truncation,
        // so the "..." marker never appears.
        String days = CollectionsKt.joinToString(selectedDays, ",", "", "", -1, "...", null);
        settings.getClass();
        settings.days = days;
        ReminderSettings reminderSettings = activity.ReminderSetting;
        reminderSettings.getClass();
        reminderSettings.enabled = "true";
        activity.setResult(-1);
        dialog.dismiss();
    }

    public ReminderSaveListener(ReminderActivity activity, ArrayList selectedDays, int hour, int minute) {
        this.activity = activity;
        this.selectedDays = selectedDays;
        this.hour = hour;
        this.minute = minute;
    }

    public final int hour;
    public final int minute;
}
