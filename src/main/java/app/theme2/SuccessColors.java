/*
 * Keeps one success color built from a packed literal, which ChartPalette uses as its first series
 * color.
 */
package app.theme2;

public abstract class SuccessColors {
    public static final int successIndex = 0;
    public static final long successColor;

    static {
        successColor = androidx.compose.ui.graphics.ColorKt.Color(4287692731L);
        androidx.compose.ui.graphics.ColorKt.Color(4294163967L);
        androidx.compose.ui.graphics.ColorKt.Color(4292935496L);
    }
}
