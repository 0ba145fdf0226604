/*
 * Shared constant arrays of attribute ids; the enabled and checked arrays hold the same id.
 */
package app.lifecycle2;

public abstract class AttrIds {
    public static final int[] ATTRS_ENABLED = {16842755};
    public static final int[] ATTRS_CHECKED = {16842755};
    public static final int[] ATTRS_LAYOUT = {2130969034};
}
