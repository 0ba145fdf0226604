package app.theme2;

/**
 * Surface colors reuse tones from the neutral and brand scales.
 */
public abstract class SurfaceColors {
    public static final long surfaceColor;
    public static final long surfaceVariantColor;

    static {
        // reading the index fields initializes the palettes this one depends on
        int i = ThemeDefaults.initIndex;
        // Each index read is there only to run that class's static initializer first.
        int i2 = StatusColors.statusIndex;
        int i3 = ColorSwatches.initialIndex;
        surfaceColor = NeutralColors.neutralColor400;
        surfaceVariantColor = BrandColors.brandColor;
    }
}
