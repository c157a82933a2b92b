/*
 * Caches the viewIndicator view of an inflated row, so binding can reach it without searching the
 * row again.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

/**
 * One bar of the run screen's interval strip (row_of_ex_indicator).
 */
public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public final View indicator;

    public IndicatorViewHolder(View itemView) {
        super(itemView);
        // Holds null if the row layout has no viewIndicator.
        this.indicator = itemView.findViewById(R.id.viewIndicator);
    }
}
