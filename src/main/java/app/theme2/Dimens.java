package app.theme2;

/**
 * Shared spacing values, in the same units the layout code reads.
 */
public abstract class Dimens {
    public static final float maxSize = 10000;
    public static final float smallSpacing = 8;
    public static final float mediumSpacing = 12;
    /** Corner radius of the pager indicator's track and thumb (app.pager.ConstraintBoxContent). */
    public static final float cornerRadius = 2;
}
