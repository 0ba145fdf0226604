package app.theme2;

/**
 * Only the first of the three success tones is stored.
 */
public abstract class SuccessColors {
    public static final int successIndex = 0;
    public static final long successColor;

    static {
        successColor = G0.A_2.c(4287692731L);
        G0.A_2.c(4294163967L);
        G0.A_2.c(4292935496L);
    }
}
