package app.settings.params;

/**
 * Holds four shared lambda wrappers built once at class load, so every caller reuses the same
 * instances.
 */
public abstract class SettingsParams {
    public static final v0.a_2 firstLambda = new v0.a_2(SettingsContent.firstContent, false, -1606455333);
    public static final v0.a_2 secondLambda = new v0.a_2(SettingsItemContent.itemContent, false, -1632311103);
    public static final v0.a_2 thirdLambda = new v0.a_2(SettingsContent.secondContent, false, 1393401643);
    public static final v0.a_2 fourthLambda = new v0.a_2(SettingsContent.thirdContent, false, -751606636);
}
