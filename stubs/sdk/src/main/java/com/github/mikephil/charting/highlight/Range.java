// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.highlight;

/** The value span of one part of a bar. */
public final class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
