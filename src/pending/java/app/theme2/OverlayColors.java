package app.theme2;

/**
 * Overlay colors, which are translucent versions of base tones.
 */
public abstract class OverlayColors {
    public static final long overlayDarkColor;
    public static final long overlayLightColor;

    static {
        G0.p_2.b(0.4f, androidx.compose.ui.graphics.ColorKt.Color(4278208086L));
        // With alpha 0.0 this overlay is fully transparent, and the gradient starts from it.
        overlayLightColor = G0.p_2.b(0.0f, androidx.compose.ui.graphics.ColorKt.Color(4294967295L));
        overlayDarkColor = G0.p_2.b(0.16f, androidx.compose.ui.graphics.ColorKt.Color(4278193167L));
    }
}
