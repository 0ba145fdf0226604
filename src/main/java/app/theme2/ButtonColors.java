/*
 * Maps button fill, border and text onto existing neutral and brand tones, so changing those
 * palettes restyles buttons.
 */
package app.theme2;

public abstract class ButtonColors {
    public static final long buttonBorderColor;
    public static final long buttonColor;
    public static final long buttonTextColor;

    static {
        int i = SuccessColors.successIndex;
        buttonColor = NeutralColors.neutralColor900;
        buttonBorderColor = BrandColors.brandDarkColor;
        int i2 = NeutralColors.neutralIndex;
        buttonTextColor = BrandColors.brandSoftColor;
    }
}
