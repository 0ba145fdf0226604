package app.theme2;

import app.network.w4_2;

/**
 * Text sizes, each converted once by w4_2.b.
 */
public abstract class FontSizes {
    public static final long fontSize10;
    public static final long fontSize12;
    public static final long fontSize14;
    public static final long fontSize15;
    public static final long fontSize18;
    public static final long fontSize24;
    public static final long fontSize28;
    public static final long fontSize32;

    static {
        fontSize10 = w4_2.b(10);
        fontSize12 = w4_2.b(12);
        fontSize14 = w4_2.b(14);
        fontSize15 = w4_2.b(15);
        // Sizes 16, 20, 30, 40 and 64 are converted here but not stored.
        w4_2.b(16);
        fontSize18 = w4_2.b(18);
        w4_2.b(20);
        fontSize24 = w4_2.b(24);
        fontSize28 = w4_2.b(28);
        w4_2.b(30);
        fontSize32 = w4_2.b(32);
        w4_2.b(40);
        w4_2.b(64);
    }
}
