/*
 * Sets a single accent color that reuses the neutral palette's neutralColor900.
 */
package app.theme2;

public abstract class AccentColors {
    public static final long accentColor;

    static {
        int i = BrandColors.brandIndex;
        accentColor = NeutralColors.neutralColor900;
    }
}
