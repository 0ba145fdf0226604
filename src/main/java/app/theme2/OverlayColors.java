/*
 * Overlay tones made by passing packed colors through ColorTokens.withAlpha, and GradientColors
 * uses the light one as its start and the dark one as its end.
 */
package app.theme2;

import app.graphics.brush.ColorTokens;

public abstract class OverlayColors {
    public static final long overlayDarkColor;
    public static final long overlayLightColor;

    static {
        ColorTokens.withAlpha(0.4f, androidx.compose.ui.graphics.ColorKt.Color(4278208086L));
        overlayLightColor = ColorTokens.withAlpha(0.0f, androidx.compose.ui.graphics.ColorKt.Color(4294967295L));
        overlayDarkColor = ColorTokens.withAlpha(0.16f, androidx.compose.ui.graphics.ColorKt.Color(4278193167L));
    }
}
