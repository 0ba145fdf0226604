package app.network;

public abstract class FontFactory {

    // Bit 4 of defaults means the style argument was omitted.
    public static h1.E_2 create(int resId, h1.y_2 weight, int style, int defaults) {
        // When bit 4 is set the passed style is ignored and 0 is used.
        int resolvedStyle = (defaults & 4) != 0 ? 0 : style;
        return new h1.E_2(resId, weight, resolvedStyle, new h1.x_2(), 0);
    }
}
