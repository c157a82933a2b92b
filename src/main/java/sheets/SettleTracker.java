/*
 * Merges settle requests: continueSettling always updates the target but posts a frame only when
 * none is pending.
 */
package sheets;

import android.view.View;

import androidx.activity.JobRunnable;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Keeps a side sheet settling toward targetState: each animation frame runs androidx.activity.JobRunnable
 * kind 12 until the drag helper has settled; posted says a frame is already waiting.
 */
public final class SettleTracker {
    public final SideSheetBehavior<?> behavior;
    public final View sheet;
    public final ViewDragHelper dragHelper;
    /**
     * The latest state wins: calls made while a frame is pending only change this.
     */
    public int targetState;
    public boolean posted;

    public SettleTracker(SideSheetBehavior<?> behavior, View sheet, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!posted) {
            // postOnAnimation runs the job on the next animation frame of the sheet's view.
            sheet.postOnAnimation(new JobRunnable(12, this));
            posted = true;
        }
    }
}
