/*
 * Styles a dialog at the moment it is shown, choosing the work by type. Types 0 and 2 and any
 * other value handle bottom sheets from the edit-profile screen, the step tracker and the Me
 * screen, and make the sheet container transparent. Type 1 colours the two buttons of a reminder
 * alert. The owner and target fields change meaning with type, so the constructor arguments must
 * match the casts in onShow, or a ClassCastException follows.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.activity.ReminderActivity;
import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.map.R;
import app.profile.MeFragment;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Selects which dialog is being styled.
    public final int type;

    /**
     * This is the hosting screen for types 0 and 2 and the default branch; for type 1 it is the
     * AlertDialog itself.
     */
    public final Object owner;

    /**
     * This is the sheet's content view for types 0 and 2 and the default branch; for type 1 it is
     * the ReminderActivity that supplies the colour.
     */
    public final KeyEvent.Callback target;


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int type = this.type;
        KeyEvent.Callback target = this.target;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                EditProfileActivity activity = (EditProfileActivity) owner;
                View view = (View) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // onShow receives the dialog being shown, and these branches cast it to
                // BottomSheetDialog, so they must only be registered on bottom sheets.
                Intrinsics.checkNotNull(dialogInterface);
                // Lets the sheet's own rounded background show through.
                View sheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            case 1: {
                AlertDialog alert = (AlertDialog) owner;
                ReminderActivity activity = (ReminderActivity) target;
                Intrinsics.checkNotNullParameter(alert, "$alert");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. AlertDialog
                // creates its buttons only when it is shown, which is why this runs in onShow.
                alert.getButton(-2).setTextColor(activity.getResources().getColor(R.color.black));
                alert.getButton(-1).setTextColor(activity.getResources().getColor(R.color.black));
                break;
            }
            case 2: {
                StepTrackerActivity activity = (StepTrackerActivity) owner;
                View view = (View) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNull(dialogInterface);
                View sheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            default: {
                MeFragment fragment = (MeFragment) owner;
                View view = (View) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNull(dialogInterface);
                View sheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
        }

    }

    /**
     * The arguments come in the order owner, target, type; the field notes say what each one pairs
     * with.
     */
    public DialogShowListener(Object owner, KeyEvent.Callback target, int type) {
        this.type = type;

        this.owner = owner;

        this.target = target;
    }
}
