// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served): whether an axis draws grid lines.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
