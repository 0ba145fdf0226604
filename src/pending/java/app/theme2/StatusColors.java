package app.theme2;

/**
 * statusIndex exists so other palettes can force this initializer to run.
 */
public abstract class StatusColors {
    public static final int statusIndex;

    static {
        statusIndex = 0;
        // status colors are built but not kept
        G0.A_2.c(4289658490L);
        G0.A_2.c(4278238649L);
        G0.A_2.c(4294954933L);
        G0.A_2.c(4286554111L);
        G0.A_2.c(4285330431L);
    }
}
