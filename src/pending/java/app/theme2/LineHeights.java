package app.theme2;

import app.network.w4_2;

/**
 * Line heights as multiples of the font size, for example 1.5 for lineHeight150.
 */
public abstract class LineHeights {
    public static final long lineHeight140;
    public static final long lineHeight145;
    public static final long lineHeight150;
    public static final long lineHeight125;
    public static final long lineHeight120;

    static {
        // Every call passes the same second argument, so all heights share one unit.
        w4_2.d(1, 8589934592L);
        lineHeight120 = w4_2.d((float) 1.2, 8589934592L);
        lineHeight125 = w4_2.d((float) 1.25, 8589934592L);
        lineHeight140 = w4_2.d((float) 1.4, 8589934592L);
        lineHeight145 = w4_2.d((float) 1.45, 8589934592L);
        lineHeight150 = w4_2.d((float) 1.5, 8589934592L);
    }
}
