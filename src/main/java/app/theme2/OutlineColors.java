/*
 * One outline color, built with Compose's Color(Int) overload because the literal is an int.
 */
package app.theme2;

public abstract class OutlineColors {
    public static final long outlineColor;
    public static final int outlineIndex = 0;

    static {
        outlineColor = androidx.compose.ui.graphics.ColorKt.Color(16777215);
    }
}
