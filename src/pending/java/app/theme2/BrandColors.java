package app.theme2;

/**
 * Brand tone scale; brandIndex lets other palettes force this class to initialize.
 */
public abstract class BrandColors {
    public static final int brandIndex = 0;
    public static final long brandColor;
    public static final long brandDarkColor;
    public static final long brandLightColor;
    public static final long brandSoftColor;

    static {
        // only some tones of the scale are kept
        brandColor = G0.A_2.c(4278484410L);
        // These intermediate tones are built, and only the named ones are stored.
        G0.A_2.c(4280126145L);
        G0.A_2.c(4281767880L);
        G0.A_2.c(4283409615L);
        G0.A_2.c(4285051350L);
        G0.A_2.c(4286693085L);
        G0.A_2.c(4288400355L);
        brandLightColor = G0.A_2.c(4290042090L);
        G0.A_2.c(4291683825L);
        // The dark and soft variants come last in the scale.
        brandDarkColor = G0.A_2.c(4292472053L);
        brandSoftColor = G0.A_2.c(4294113532L);
    }
}
