/*
 * Inflates the Home tab layout, looks up its views by id under the ScrollView root, and returns
 * them as typed fields. inflate is the only way in, since the constructor is private.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.custom.KKViewPager;
import com.galronor.tracker.map.R;

/**
 * View binding of fragment_home (the Home tab).
 */
public final class FragmentHomeBinding {
    private final ScrollView rootView;
    public final View imgCalendar;
    public final LinearLayout llStepTracker;
    public final TextView txtTotalSteps;
    public final RecyclerView rvWeeksNumber;
    public final GridView gridWeekDay;
    public final KKViewPager viewpagerDayCard;

    private FragmentHomeBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.imgCalendar = rootView.findViewById(R.id.imgCalendar);
        this.llStepTracker = rootView.findViewById(R.id.llStepTracker);
        this.txtTotalSteps = rootView.findViewById(R.id.txtTotalSteps);
        this.rvWeeksNumber = rootView.findViewById(R.id.rvWeeksNumber);
        this.gridWeekDay = rootView.findViewById(R.id.gridWeekDay);
        this.viewpagerDayCard = rootView.findViewById(R.id.viewpagerDayCard);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still gives the root layout params
        // from parent. Attaching is done by hand below, so a null parent works whenever
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top element to be a ScrollView. findViewById in the
        // constructor yields null for any id the layout lacks.
        return new FragmentHomeBinding((ScrollView) root);
    }
}
