/*
 * Keeps a shared list of ticked repeat-day numbers, held as strings, in step with the days
 * dialog's checkboxes.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RepeatDayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ArrayList selectedDays;

    public RepeatDayChoiceListener(ArrayList selectedDays) {
        this.selectedDays = selectedDays;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        ArrayList selectedDays = this.selectedDays;
        Intrinsics.checkNotNullParameter(selectedDays, "$arrayList");
        if (isChecked) {
            int day = which + 1;
            if (!selectedDays.contains(String.valueOf(day))) {
                selectedDays.add(String.valueOf(day));
                return;
            }
        }
        selectedDays.remove(String.valueOf(which + 1));
    }
}
