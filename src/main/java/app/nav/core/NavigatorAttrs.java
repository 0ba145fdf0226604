/*
 * Groups attribute id arrays for three styleables. NAVIGATOR_ATTRS starts with the platform name
 * attribute and is followed by plain numeric ids.
 */
package app.nav.core;

/**
 * Styleable attribute arrays.
 */
public abstract class NavigatorAttrs {
    public static final int NAVIGATOR_ATTRS[] = {
        android.R.attr.name, 2130968581, 2130969026, 2130969027, 2130969863
    };
    public static final int FRAGMENT_ATTRS[] = {
        2130969594
    };
    public static final int NAVHOST_ATTRS[] = {
        2130969217
    };
     
}
