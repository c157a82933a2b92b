// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): a view that draws the bars it is
// given, side by side in entry order, their heights scaled to the highest bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private int mMaxVisibleCount = 100;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground;
    private boolean mFitBars;
    private float mPhaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The stand-in does not zoom, so pinch zoom is always off. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Grows the bars from the bottom over the given time. */
    public void animateY(int durationMillis) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only the first data set, and never draws axes, grid lines, legend or description,
        // whatever their flags say. MPAndroidChart draws every data set and each of those parts
        // that is enabled.
        if (mData == null || mData.getDataSetCount() == 0 || mData.getYMax() <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        IBarDataSet set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        if (mDrawGridBackground) {
            mBackgroundPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height,
                    mBackgroundPaint);
        }
        float slot = width / count;
        // Here fit bars only widens each bar from 0.6 to 0.85 of its slot. In MPAndroidChart the
        // bar width is set on BarData, and setFitBars instead stretches the x range so the edge
        // bars are not cut in half.
        float bar = mFitBars ? slot * 0.85f : slot * 0.6f;
        mPaint.setColor(set.getColor());
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            // Bars sit in entry order and each entry's x value is ignored, unlike MPAndroidChart,
            // which places each bar at its x value.
            float left = getPaddingLeft() + i * slot + (slot - bar) / 2f;
            float top = getPaddingTop() + height * (1f - entry.getY() / mData.getYMax() * mPhaseY);
            if (mDrawBarShadow) {
                mBackgroundPaint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(left, getPaddingTop(), left + bar, getPaddingTop() + height, mBackgroundPaint);
            }
            canvas.drawRect(left, top, left + bar, getPaddingTop() + height, mPaint);
            if (set.isDrawValuesEnabled() && count <= mMaxVisibleCount) {
                mValuePaint.setColor(Color.DKGRAY);
                mValuePaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10f);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf((int) entry.getY()), left + bar / 2f, top - 4f, mValuePaint);
            }
        }
    }
}
