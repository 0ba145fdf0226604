package app.subscriptions.pay;

public abstract class AppTheme {
    /**
     * Built once, when the class is first loaded, from the shared AppThemeContent instance.
     */
    public static final v0.a_2 composableContent;

    static {
        AppThemeContent content = AppThemeContent.INSTANCE;
        composableContent = new v0.a_2(content, false, 622709755);
    }
}
