// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels in the view port's content area. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mInverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax, boolean inverted) {
        mXMin = xMin;
        mXRange = xMax > xMin ? xMax - xMin : 1f;
        mYMin = yMin;
        mYRange = yMax > yMin ? yMax - yMin : 1f;
        mInverted = inverted;
    }

    private float xToPixel(float x) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentLeft() + (x - mXMin) / mXRange * h.contentWidth() * h.getScaleX() - h.getTransX();
    }

    private float yToPixel(float y) {
        float offset = (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
        return mInverted ? mViewPortHandler.contentTop() + offset : mViewPortHandler.contentBottom() - offset;
    }

    public float pixelToValueX(float px) {
        ViewPortHandler h = mViewPortHandler;
        return mXMin + (px - h.contentLeft() + h.getTransX()) / (h.contentWidth() * h.getScaleX()) * mXRange;
    }

    /** The array holds x, y pairs; each pair is replaced by its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        r.set(xToPixel(r.left), yToPixel(r.top), xToPixel(r.right), yToPixel(r.bottom));
    }
}
