package app.listeners;

import android.content.DialogInterface;

import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.model.ReminderSettings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive-button handler for the reminder dialog. It replaces the activity's saved reminder with
 * the chosen time, the chosen days and an enabled flag.
 */
public final class ReminderSaveListener implements DialogInterface.OnClickListener {
    public final ReminderActivity activity;
    public final ArrayList arrayList;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReminderActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList arrayList = this.arrayList;
        Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
        // A fresh settings object replaces ReminderSetting, so no field from the previous reminder
        // carries over.
        ReminderSettings newSettings = activity.ReminderSetting = new ReminderSettings();
        // Pads both fields to two digits, e.g. hour 7 and minute 5 give "07:05". The hour and
        // minute are not range-checked here.
        String string = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.hour), Integer.valueOf(this.minute)}, 2));
        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
        newSettings.time = string;
        ReminderSettings setLocation = activity.ReminderSetting;
        // The chosen days are stored as one comma-separated string, e.g. a list of 1, 3, 5 gives
        // "1,3,5".
        String join = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
        setLocation.getClass();
        setLocation.days = join;
        ReminderSettings reminderSettings = activity.ReminderSetting;
        reminderSettings.getClass();
        reminderSettings.enabled = "true";
        // -1 is Activity.RESULT_OK, so the caller sees the save as accepted.
        activity.setResult(-1);
        dialog.dismiss();
    }

    public ReminderSaveListener(ReminderActivity activity, ArrayList arrayList, int i, int i2) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.hour = i;
        this.minute = i2;
    }

    public final int hour;
    public final int minute;
}
