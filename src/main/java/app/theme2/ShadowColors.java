/*
 * The shadow color comes from its own literal, and the accent is copied from neutralColor900.
 */
package app.theme2;

public abstract class ShadowColors {
    public static final long shadowAccentColor;
    public static final long shadowColor;

    static {
        shadowColor = androidx.compose.ui.graphics.ColorKt.Color(4279198462L);
        shadowAccentColor = NeutralColors.neutralColor900;
    }
}
