/*
 * Builds the sp text sizes once, when the class loads, and shares them as TextUnit values packed
 * into longs, which TextStyles reads to size each style.
 */
package app.theme2;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text sizes, each converted once by TextUnitKt.getSp.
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
        // The sp unit follows the user's font-scale setting at render time, so 10 here draws
        // larger if the system text scale is raised.
        fontSize10 = TextUnitKt.getSp(10);
        fontSize12 = TextUnitKt.getSp(12);
        fontSize14 = TextUnitKt.getSp(14);
        fontSize15 = TextUnitKt.getSp(15);
        TextUnitKt.getSp(16);
        fontSize18 = TextUnitKt.getSp(18);
        TextUnitKt.getSp(20);
        fontSize24 = TextUnitKt.getSp(24);
        fontSize28 = TextUnitKt.getSp(28);
        TextUnitKt.getSp(30);
        fontSize32 = TextUnitKt.getSp(32);
        TextUnitKt.getSp(40);
        TextUnitKt.getSp(64);
    }
}
