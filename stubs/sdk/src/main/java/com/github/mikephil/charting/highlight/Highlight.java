// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.highlight;

/** A selected value: its x, the data set it belongs to, and where it was drawn. */
public class Highlight {
    private final float mX;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private float mDrawX;
    private float mDrawY;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
    }

    public float getX() {
        return mX;
    }

    /** No y is given by any constructor; NaN means "any y at this x". */
    public float getY() {
        return Float.NaN;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getDrawY() {
        return mDrawY;
    }
}
