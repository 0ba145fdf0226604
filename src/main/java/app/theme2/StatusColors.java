/*
 * statusIndex is zero once initialized, and since it is assigned in the static block it is not a
 * constant, so reading it runs this block.
 */
package app.theme2;

public abstract class StatusColors {
    public static final int statusIndex;

    static {
        statusIndex = 0;
        // status colors are built but not kept
        androidx.compose.ui.graphics.ColorKt.Color(4289658490L);
        androidx.compose.ui.graphics.ColorKt.Color(4278238649L);
        androidx.compose.ui.graphics.ColorKt.Color(4294954933L);
        androidx.compose.ui.graphics.ColorKt.Color(4286554111L);
        androidx.compose.ui.graphics.ColorKt.Color(4285330431L);
    }
}
