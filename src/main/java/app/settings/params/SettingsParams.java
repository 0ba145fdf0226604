package app.settings.params;

/**
 * Holds four shared item bodies built once at class load, so every caller reuses the same
 * instances.
 */
public abstract class SettingsParams {
    public static final AppBarLambda firstLambda = AppBarLambda.appBarView;
    public static final SpacerItemLambda secondLambda = SpacerItemLambda.spacerItem;
    public static final AppBarLambda thirdLambda = AppBarLambda.firstItem;
    public static final AppBarLambda fourthLambda = AppBarLambda.secondItem;
}
