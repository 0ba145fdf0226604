// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.components;

/** Where and how the chart lists its entries' colours and labels. */
public class Legend extends ComponentBase {
    /**
     * Unlike MPAndroidChart, whose vertical alignment also has CENTER, this stub has only TOP and
     * BOTTOM.
     */
    public enum LegendVerticalAlignment { TOP, BOTTOM }

    /**
     * MPAndroidChart also has CENTER here; this stub does not.
     */
    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * The library's form also has NONE, EMPTY, DEFAULT and LINE; this stub has only SQUARE and
     * CIRCLE.
     */
    public enum LegendForm { SQUARE, CIRCLE }

    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mXEntrySpace = 6f;
    private boolean mDrawInside;

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm value) {
        mForm = value;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    /** Inside: drawn over the chart area; otherwise the chart leaves room for it. */
    public boolean isDrawInside() {
        return mDrawInside;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }
}
