/*
 * Highlight tones drawn from the brand and neutral palettes, with three fields sharing
 * neutralColor50 through chained copies.
 */
package app.theme2;

public abstract class HighlightColors {
    public static final long highlightAccentColor;
    public static final long highlightBaseColor;
    public static final long highlightColor;
    public static final long highlightSecondaryColor;
    public static final long highlightSoftColor;
    public static final long highlightStrongColor;

    static {
        int i = OutlineColors.outlineIndex;
        highlightColor = BrandColors.brandColor;
        highlightSecondaryColor = NeutralColors.neutralColor50;
        highlightAccentColor = NeutralColors.neutralColor900;
        // Each copy must follow its source, because a simple-name read of a blank final that is
        // not yet assigned fails to compile.
        highlightBaseColor = highlightSecondaryColor;
        highlightSoftColor = BrandColors.brandLightColor;
        highlightStrongColor = highlightBaseColor;
    }
}
