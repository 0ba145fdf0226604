// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content area, with a horizontal zoom factor and scroll offset in pixels. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    private float mScaleX = 1f;
    private float mTransX = 0f;

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
        setTransX(mTransX);
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public float getScaleX() {
        return mScaleX;
    }

    /** Zoom below 1 is not allowed: the whole axis range always fits at scale 1. */
    public void setScaleX(float scaleX) {
        mScaleX = Math.max(1f, scaleX);
        setTransX(mTransX);
    }

    public float getTransX() {
        return mTransX;
    }

    /** Scrolls by pixels, kept between the start and the end of the zoomed content. */
    public void setTransX(float transX) {
        mTransX = Math.max(0f, Math.min(transX, mContentRect.width() * (mScaleX - 1f)));
    }
}
