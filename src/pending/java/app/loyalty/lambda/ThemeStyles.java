package app.loyalty.lambda;

/**
 * Holds three preconstructed styles, one per preview content variant, built once at class load.
 */
public abstract class ThemeStyles {

    static {
        PreviewContentLambda previewContentLambda = PreviewContentLambda.FIRST_VARIANT;
        // The integer is the key passed with the variant; each style uses a distinct one.
        primaryStyle = new v0.a_2(previewContentLambda, false, -896507493);
        PreviewContentLambda previewContentLambda2 = PreviewContentLambda.SECOND_VARIANT;
        secondaryStyle = new v0.a_2(previewContentLambda2, false, -459533543);
        PreviewContentLambda previewContentLambda3 = PreviewContentLambda.THIRD_VARIANT;
        tertiaryStyle = new v0.a_2(previewContentLambda3, false, -900109598);
    }

    public static final v0.a_2 primaryStyle;

    public static final v0.a_2 secondaryStyle;

    public static final v0.a_2 tertiaryStyle;
}
