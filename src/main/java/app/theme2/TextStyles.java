/*
 * Builds the app's shared text styles once, when the class loads, by combining AppFonts' family,
 * FontWeights, FontSizes and LineHeights through TextStyleFactory.textStyle. Each style pairs a
 * size with a line height, for example headline at fontSize32 with lineHeight120. Reading any
 * style field first initializes those source classes.
 */
package app.theme2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TextStyles {
    public static final TextStyle bodyStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle headlineStyle;
    public static final TextStyle labelStyle;
    public static final TextStyle subtitleStyle;
    public static final TextStyle titleStyle;

    static {
        FontFamily fontFamily = AppFonts.fontFamily;
        FontWeight regularWeight = FontWeights.regularWeight;

        long fontSize32 = FontSizes.fontSize32;
        long lineHeight120 = LineHeights.lineHeight120;
        // Headline is the largest kept style, pairing 32sp with 1.2em.
        headlineStyle = TextStyleFactory.textStyle(fontSize32, regularWeight, fontFamily, lineHeight120);

        long fontSize28 = FontSizes.fontSize28;
        TextStyle titleStyle1 = TextStyleFactory.textStyle(fontSize28, regularWeight, fontFamily, lineHeight120);
        long titleStyleFontSize = FontSizes.fontSize28;
        long lineHeight125 = LineHeights.lineHeight125;
        TextStyle titleStyle2 = TextStyleFactory.textStyle(titleStyleFontSize, regularWeight, fontFamily, lineHeight125);
        long fontSize18 = FontSizes.fontSize18;
        // titleStyle reuses lineHeight120 but at 18sp, not the 28sp used just above.
        titleStyle = TextStyleFactory.textStyle(fontSize18, regularWeight, fontFamily, lineHeight120);

        FontWeight lightWeight = FontWeights.lightWeight;
        long fontSize15 = FontSizes.fontSize15;
        long lineHeight150 = LineHeights.lineHeight150;
        // Subtitle is the only style here that uses the light weight.
        subtitleStyle = TextStyleFactory.textStyle(fontSize15, lightWeight, fontFamily, lineHeight150);

        long fontSize14 = FontSizes.fontSize14;
        long lineHeight145 = LineHeights.lineHeight145;
        captionStyle = TextStyleFactory.textStyle(fontSize14, regularWeight, fontFamily, lineHeight145);

        long labelFontSize = FontSizes.fontSize14;
        long lineHeight140 = LineHeights.lineHeight140;
        // Label and caption share the 14sp size but differ in line height, 1.4em against 1.45em.
        labelStyle = TextStyleFactory.textStyle(labelFontSize, regularWeight, fontFamily, lineHeight140);

        long fontSize12 = FontSizes.fontSize12;
        // Body reuses lineHeight140 at 12sp.
        bodyStyle = TextStyleFactory.textStyle(fontSize12, regularWeight, fontFamily, lineHeight140);

        long fontSize10 = FontSizes.fontSize10;
        TextStyle textStyle = TextStyleFactory.textStyle(fontSize10, regularWeight, fontFamily, lineHeight150);
    }
}
