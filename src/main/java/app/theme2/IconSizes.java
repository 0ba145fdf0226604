/*
 * Two float compile-time constants, which callers inline, so any change here needs the callers
 * recompiled.
 */
package app.theme2;

public abstract class IconSizes {
    public static final float smallIconSize = 24;
    public static final float largeIconSize = 70;
}
