/*
 * Inflates the step tracker layout and finds each required view by id, failing at once if one is
 * missing. It then builds the binding with each view cast to its type. The constructor is private,
 * so every binding comes through inflate from a layout that passed this check.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.galronor.tracker.map.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The views of activity_step_tracker: back, the goal row, today's steps ring and texts, the week chart
 * and the banner slot.
 */
public final class ActivityStepTrackerBinding {
    public final LinearLayout root;
    public final BarChart chart;
    public final CircularProgressBar circularProgressBar;
    public final TextView imgBack;
    public final RelativeLayout llAdView;
    public final LinearLayout llStepsGoal;
    public final TextView txtMainStepGoal;
    public final TextView txtTotalSteps;
    public final TextView txtUnderStepsGoal;

    private ActivityStepTrackerBinding(LinearLayout root, BarChart chart, CircularProgressBar circularProgressBar,
            TextView imgBack, RelativeLayout llAdView, LinearLayout llStepsGoal, TextView txtMainStepGoal,
            TextView txtTotalSteps, TextView txtUnderStepsGoal) {
        this.root = root;
        this.chart = chart;
        this.circularProgressBar = circularProgressBar;
        this.imgBack = imgBack;
        this.llAdView = llAdView;
        this.llStepsGoal = llStepsGoal;
        this.txtMainStepGoal = txtMainStepGoal;
        this.txtTotalSteps = txtTotalSteps;
        this.txtUnderStepsGoal = txtUnderStepsGoal;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityStepTrackerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_step_tracker, null, false);
        // Index order is the contract: views[i] is cast to constructor parameter i+1. For example,
        // ids[2] (imgBack) becomes a TextView and ids[3] (llAdView) a RelativeLayout. Reordering
        // this array without the casts below fails with ClassCastException.
        int[] ids = {R.id.chart, R.id.circularProgressBar, R.id.imgBack, R.id.llAdView, R.id.llStepsGoal,
                R.id.txtMainStepGoal, R.id.txtTotalSteps, R.id.txtUnderStepsGoal};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id back into its resource name, so the message
                // says which view is absent.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast to LinearLayout, so the layout's top element must be one.
        return new ActivityStepTrackerBinding((LinearLayout) view, (BarChart) views[0],
                (CircularProgressBar) views[1], (TextView) views[2], (RelativeLayout) views[3],
                (LinearLayout) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
