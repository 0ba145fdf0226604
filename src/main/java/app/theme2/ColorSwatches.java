/*
 * Exposes one index, initialIndex, which is always zero once the static block has run.
 */
package app.theme2;

public abstract class ColorSwatches {
    public static final int initialIndex;

    static {
        // The field is assigned in the block rather than at its declaration, so it is not a
        // compile-time constant. A read such as the one in SurfaceColors therefore loads this
        // class and runs every Color call below first.
        initialIndex = 0;
        // swatch colors are built but not kept
        androidx.compose.ui.graphics.ColorKt.Color(4292601855L);
        androidx.compose.ui.graphics.ColorKt.Color(4278484410L);
        androidx.compose.ui.graphics.ColorKt.Color(4279198462L);
        androidx.compose.ui.graphics.ColorKt.Color(4294960835L);
        androidx.compose.ui.graphics.ColorKt.Color(4294417947L);
        androidx.compose.ui.graphics.ColorKt.Color(4294954933L);
        androidx.compose.ui.graphics.ColorKt.Color(4292160286L);
        androidx.compose.ui.graphics.ColorKt.Color(4293325550L);
        androidx.compose.ui.graphics.ColorKt.Color(4280590664L);
        androidx.compose.ui.graphics.ColorKt.Color(4280590664L);
        androidx.compose.ui.graphics.ColorKt.Color(4293325550L);
        androidx.compose.ui.graphics.ColorKt.Color(4292160286L);
        androidx.compose.ui.graphics.ColorKt.Color(4294954933L);
        androidx.compose.ui.graphics.ColorKt.Color(4294960835L);
        androidx.compose.ui.graphics.ColorKt.Color(4294417947L);
    }
}
