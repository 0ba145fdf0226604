/*
 * Gradient endpoints taken from OverlayColors, running from the light overlay to the dark one.
 */
package app.theme2;

public abstract class GradientColors {
    public static final long gradientEndColor;
    public static final long gradientStartColor;

    static {
        gradientStartColor = OverlayColors.overlayLightColor;
        gradientEndColor = OverlayColors.overlayDarkColor;
    }
}
