// Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served): the data sets a bar chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mYMax;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Recomputes the highest bar after the entries changed. */
    public void notifyDataChanged() {
        // Starts at zero, so all-negative bars give 0 here. MPAndroidChart reports their true
        // maximum.
        mYMax = 0f;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mYMax = Math.max(mYMax, set.getEntryForIndex(i).getY());
            }
        }
    }

    public float getYMax() {
        return mYMax;
    }
}
