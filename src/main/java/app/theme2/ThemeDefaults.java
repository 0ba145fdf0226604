package app.theme2;

/**
 * initIndex exists so other palettes can force this initializer to run first.
 */
public abstract class ThemeDefaults {
    public static final int initIndex;

    static {
        initIndex = 0;
    }
}
