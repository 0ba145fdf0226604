/*
 * Text color roles mapped onto brand and neutral tones.
 */
package app.theme2;

public abstract class TextColors {
    public static final long disabledTextColor;
    public static final long hintTextColor;
    public static final long inverseTextColor;
    public static final long linkTextColor;
    public static final long primaryTextColor;
    public static final long secondaryTextColor;

    static {
        primaryTextColor = BrandColors.brandColor;
        secondaryTextColor = NeutralColors.neutralColor50;
        hintTextColor = NeutralColors.neutralColor300;
        disabledTextColor = NeutralColors.neutralColor900;
        linkTextColor = BrandColors.brandLightColor;
        // This reads hintTextColor by qualified name, which compiles even before the field is
        // assigned and would then yield 0, so the line must stay below that assignment.
        inverseTextColor = TextColors.hintTextColor;
    }
}
