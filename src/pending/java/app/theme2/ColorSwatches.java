package app.theme2;

/**
 * initialIndex is read by other palettes to force this initializer to run.
 */
public abstract class ColorSwatches {
    public static final int initialIndex;

    static {
        initialIndex = 0;
        // swatch colors are built but not kept
        G0.A_2.c(4292601855L);
        G0.A_2.c(4278484410L);
        G0.A_2.c(4279198462L);
        G0.A_2.c(4294960835L);
        G0.A_2.c(4294417947L);
        G0.A_2.c(4294954933L);
        G0.A_2.c(4292160286L);
        G0.A_2.c(4293325550L);
        G0.A_2.c(4280590664L);
        G0.A_2.c(4280590664L);
        G0.A_2.c(4293325550L);
        G0.A_2.c(4292160286L);
        G0.A_2.c(4294954933L);
        G0.A_2.c(4294960835L);
        G0.A_2.c(4294417947L);
    }
}
