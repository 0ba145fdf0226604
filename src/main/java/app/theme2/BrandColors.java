/*
 * Turns packed color literals into Compose color longs with Color(Long) and keeps four tones of
 * the brand scale as shared constants. The first read of any of those fields from another class
 * runs this static block once, before the value is returned.
 */
package app.theme2;

public abstract class BrandColors {
    public static final int brandIndex = 0;
    public static final long brandColor;
    /**
     * ButtonColors reads this as its border color.
     */
    public static final long brandDarkColor;
    public static final long brandLightColor;
    public static final long brandSoftColor;

    static {
        // only some tones of the scale are kept
        brandColor = androidx.compose.ui.graphics.ColorKt.Color(4278484410L);
        androidx.compose.ui.graphics.ColorKt.Color(4280126145L);
        androidx.compose.ui.graphics.ColorKt.Color(4281767880L);
        androidx.compose.ui.graphics.ColorKt.Color(4283409615L);
        androidx.compose.ui.graphics.ColorKt.Color(4285051350L);
        androidx.compose.ui.graphics.ColorKt.Color(4286693085L);
        androidx.compose.ui.graphics.ColorKt.Color(4288400355L);
        brandLightColor = androidx.compose.ui.graphics.ColorKt.Color(4290042090L);
        androidx.compose.ui.graphics.ColorKt.Color(4291683825L);
        brandDarkColor = androidx.compose.ui.graphics.ColorKt.Color(4292472053L);
        brandSoftColor = androidx.compose.ui.graphics.ColorKt.Color(4294113532L);
    }
}
