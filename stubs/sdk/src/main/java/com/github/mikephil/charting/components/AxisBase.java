// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range, the values that get labels, and how labels read. */
public abstract class AxisBase extends ComponentBase {
    /** The label positions, filled by the axis renderer. */
    public float[] mEntries = new float[0];
    /** The label positions moved half an interval right, used when labels are centred. */
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mCenterAxisLabels;
    protected Float mCustomMinimum;
    protected Float mCustomMaximum;
    protected ValueFormatter mValueFormatter;

    /** Grid lines are not drawn by this stand-in; the flag is kept for the axis' owner. */
    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisMinimum(float min) {
        mCustomMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMaximum = max;
    }

    /** The set minimum, else the data's. */
    public float minimumOr(float dataMin) {
        return mCustomMinimum != null ? mCustomMinimum : dataMin;
    }

    /** The set maximum, else the data's. */
    public float maximumOr(float dataMax) {
        return mCustomMaximum != null ? mCustomMaximum : dataMax;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter();
        }
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
