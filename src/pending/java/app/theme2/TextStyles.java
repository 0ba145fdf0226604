package app.theme2;

import c1.TextStyle;
import h1.FontWeight;

/**
 * App text styles, all built on AppFonts.fontFamily with the same trailing flags.
 */
public abstract class TextStyles {
    public static final TextStyle bodyStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle headlineStyle;
    public static final TextStyle labelStyle;
    public static final TextStyle subtitleStyle;
    public static final TextStyle titleStyle;

    static {
        // Touching AppFonts, FontWeights, FontSizes and LineHeights here runs their initializers
        // before any style is built.
        h1.q_2 fontFamily = AppFonts.fontFamily;
        FontWeight regularWeight = FontWeights.regularWeight;

        long fontSize32 = FontSizes.fontSize32;
        long lineHeight120 = LineHeights.lineHeight120;
        // Headline uses size 32 and line height 1.2.
        headlineStyle = new TextStyle(0L, fontSize32, regularWeight, fontFamily, lineHeight120, 16646105);

        long fontSize28 = FontSizes.fontSize28;
        // titleStyle1, titleStyle2 and the textStyle below are built but not kept; only the named
        // fields can be read.
        TextStyle titleStyle1 = new TextStyle(0L, fontSize28, regularWeight, fontFamily, lineHeight120, 16646105);
        long titleStyleFontSize = FontSizes.fontSize28;
        long lineHeight125 = LineHeights.lineHeight125;
        TextStyle titleStyle2 = new TextStyle(0L, titleStyleFontSize, regularWeight, fontFamily, lineHeight125, 16646105);
        long fontSize18 = FontSizes.fontSize18;
        // titleStyle uses size 18, not the size 28 of the styles just above.
        titleStyle = new TextStyle(0L, fontSize18, regularWeight, fontFamily, lineHeight120, 16646105);

        FontWeight lightWeight = FontWeights.lightWeight;
        long fontSize15 = FontSizes.fontSize15;
        long lineHeight150 = LineHeights.lineHeight150;
        // The only light-weight style: size 15 with line height 1.5.
        subtitleStyle = new TextStyle(0L, fontSize15, lightWeight, fontFamily, lineHeight150, 16646105);

        long fontSize14 = FontSizes.fontSize14;
        long lineHeight145 = LineHeights.lineHeight145;
        // Caption and label share size 14 and differ only in line height, 1.45 against 1.4.
        captionStyle = new TextStyle(0L, fontSize14, regularWeight, fontFamily, lineHeight145, 16646105);

        long labelFontSize = FontSizes.fontSize14;
        long lineHeight140 = LineHeights.lineHeight140;
        labelStyle = new TextStyle(0L, labelFontSize, regularWeight, fontFamily, lineHeight140, 16646105);

        long fontSize12 = FontSizes.fontSize12;
        // Body reuses lineHeight140 from the label style.
        bodyStyle = new TextStyle(0L, fontSize12, regularWeight, fontFamily, lineHeight140, 16646105);

        long fontSize10 = FontSizes.fontSize10;
        TextStyle textStyle = new TextStyle(0L, fontSize10, regularWeight, fontFamily, lineHeight150, 16646105);
    }
}
