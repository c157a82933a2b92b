/*
 * Stores the report tab's root, empty-state image, report list and three total texts as final
 * fields filled once by the constructor.
 */
package ui.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_report (ReportFragment): the root, the empty-state image, the report list
 * and the three totals.
 */
public final class FragmentReportBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgNoDataFound;
    public final RecyclerView rvReportParent;
    public final AppCompatTextView txtTotalDistance;
    public final AppCompatTextView txtTotalDuration;
    public final AppCompatTextView txtTotalKcal;

    /**
     * The three total texts share one type, so distance, duration and kcal must be passed in that
     * order, or each text gets the wrong value.
     */
    public FragmentReportBinding(LinearLayout root, AppCompatImageView imgNoDataFound, RecyclerView rvReportParent,
                                 AppCompatTextView txtTotalDistance, AppCompatTextView txtTotalDuration,
                                 AppCompatTextView txtTotalKcal) {
        this.root = root;
        this.imgNoDataFound = imgNoDataFound;
        this.rvReportParent = rvReportParent;
        this.txtTotalDistance = txtTotalDistance;
        this.txtTotalDuration = txtTotalDuration;
        this.txtTotalKcal = txtTotalKcal;
    }
}
