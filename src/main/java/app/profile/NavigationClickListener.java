/*
 * Click handler for StepHomeFragment that opens an activity chosen by the index given at
 * construction.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.activity.WeekDaysActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final StepHomeFragment fragment;


    public NavigationClickListener(StepHomeFragment stepHomeFragment, int index) {
        this.index = index;
        this.fragment = stepHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int position = this.index;
        StepHomeFragment stepHomeFragment = this.fragment;
        // Index 0 opens WeekDaysActivity; every other value, such as 1 or -1, opens
        // StepTrackerActivity, and both are started from the fragment's context.
        switch (position) {
            case 0: {
                // Throws if the stored fragment is null, and requireContext below throws if the
                // fragment is not attached.
                Intrinsics.checkNotNullParameter(stepHomeFragment, "this$0");
                stepHomeFragment.startActivity(new Intent(stepHomeFragment.requireContext(), WeekDaysActivity.class));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(stepHomeFragment, "this$0");
                stepHomeFragment.startActivity(new Intent(stepHomeFragment.requireContext(), StepTrackerActivity.class));
                return;
            }
        }
    }
}
