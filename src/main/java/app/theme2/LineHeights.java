/*
 * Line heights in em, relative to each text's own font size, which TextStyles pairs with sizes.
 */
package app.theme2;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class LineHeights {
    public static final long lineHeight140;
    public static final long lineHeight145;
    public static final long lineHeight150;
    public static final long lineHeight125;
    public static final long lineHeight120;

    static {
        TextUnitKt.getEm(1);
        // Compose resolves em against the font size, so 1.2em on 32sp text gives 38.4sp.
        lineHeight120 = TextUnitKt.getEm((float) 1.2);
        lineHeight125 = TextUnitKt.getEm((float) 1.25);
        lineHeight140 = TextUnitKt.getEm((float) 1.4);
        lineHeight145 = TextUnitKt.getEm((float) 1.45);
        lineHeight150 = TextUnitKt.getEm((float) 1.5);
    }
}
