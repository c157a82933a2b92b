/*
 * Opens the edit-profile bottom sheet for one field when its row is tapped. The type picks a
 * string resource for the sheet's title: 0 is gender, 1 is step length, 2 is weight, and any other
 * value is the metric/imperial unit. The anchor view and that title are then passed to
 * EditProfileActivity.showEditSheet.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.galronor.tracker.activity.EditProfileActivity;
import com.galronor.tracker.map.R;

public final class EditProfileClickListener implements View.OnClickListener {
    // Selects which profile field the sheet edits.
    public final int type;

    public final EditProfileActivity activity;
    /**
     * This view is passed to showEditSheet as the sheet's anchor. It is checked for null on each
     * click, so building the listener with null makes every tap throw.
     */
    public final View anchorView;


    @Override
    public final void onClick(View v) {
        int type = this.type;
        View anchor = this.anchorView;
        EditProfileActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(anchor);
                // The title is looked up on each click, so it follows the resources of the current
                // configuration.
                String title = activity.getResources().getString(R.string.gender);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showEditSheet(anchor, title);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(anchor);
                String title = activity.getResources().getString(R.string.step_length);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showEditSheet(anchor, title);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(anchor);
                String title = activity.getResources().getString(R.string.weight);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showEditSheet(anchor, title);
                break;
            }
            // Type 3 and any value outside 0 to 2 land here.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(anchor);
                String title = activity.getResources().getString(R.string.metric_imperial_unit);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                activity.showEditSheet(anchor, title);
            }
        }
    }

    public EditProfileClickListener(EditProfileActivity editProfileActivity, View anchorView, int type) {
        this.type = type;
        this.activity = editProfileActivity;
        this.anchorView = anchorView;
    }
}
