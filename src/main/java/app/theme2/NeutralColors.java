/*
 * Builds a scale of neutral tones from packed literals through Compose's Color(Long) and keeps
 * seven of them as shared constants. Other palettes and roles alias these fields, such as
 * AccentColors, ButtonColors, TextColors and HighlightColors, so a change here restyles all of
 * them.
 */
package app.theme2;

public abstract class NeutralColors {
    public static final int neutralIndex = 0;
    public static final long neutralColor100;
    public static final long neutralColor200;
    public static final long neutralColor300;
    public static final long neutralColor400;
    public static final long neutralColor50;
    public static final long neutralColor500;
    public static final long neutralColor900;

    static {
        // only some tones of the scale are kept
        neutralColor50 = androidx.compose.ui.graphics.ColorKt.Color(4278208086L);
        androidx.compose.ui.graphics.ColorKt.Color(4279916903L);
        androidx.compose.ui.graphics.ColorKt.Color(4281559928L);
        neutralColor100 = androidx.compose.ui.graphics.ColorKt.Color(4283268745L);
        androidx.compose.ui.graphics.ColorKt.Color(4284911770L);
        androidx.compose.ui.graphics.ColorKt.Color(4286620330L);
        neutralColor200 = androidx.compose.ui.graphics.ColorKt.Color(4288263611L);
        neutralColor300 = androidx.compose.ui.graphics.ColorKt.Color(4289906636L);
        androidx.compose.ui.graphics.ColorKt.Color(4291615453L);
        neutralColor400 = androidx.compose.ui.graphics.ColorKt.Color(4292469734L);
        neutralColor500 = androidx.compose.ui.graphics.ColorKt.Color(4294113015L);
        // Accent, button fill, shadow accent, disabled text, highlight accent and chart color 5
        // all copy this tone.
        neutralColor900 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    }
}
