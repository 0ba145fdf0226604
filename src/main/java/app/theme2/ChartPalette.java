/*
 * Defines ten chart series colors by reusing success and neutral tones, and the last three pass
 * earlier entries through ColorTokens.withAlpha with 0.16f.
 */
package app.theme2;

import app.graphics.brush.ColorTokens;

public abstract class ChartPalette {
    public static final int chartIndex = 0;
    public static final long chartColor1 = SuccessColors.successColor;
    public static final long chartColor2 = NeutralColors.neutralColor50;
    /**
     * Field initializers run top to bottom, so each alias must stay below the field it copies,
     * because a forward simple-name reference does not compile.
     */
    public static final long chartColor3 = chartColor2;
    public static final long chartColor4 = chartColor3;
    public static final long chartColor5 = NeutralColors.neutralColor900;
    public static final long chartColor6 = chartColor5;
    public static final long chartColor7 = chartColor6;
    public static final long chartColor8 = ColorTokens.withAlpha(0.16f, chartColor4);
    public static final long chartColor9 = ColorTokens.withAlpha(0.16f, chartColor4);
    public static final long chartColor10 = ColorTokens.withAlpha(0.16f, chartColor7);

    static {
        ColorTokens.withAlpha(0.16f, BrandColors.brandColor);
        ColorTokens.withAlpha(0.16f, chartColor4);
        ColorTokens.withAlpha(0.16f, chartColor4);
    }
}
