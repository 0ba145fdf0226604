package app.theme;

/**
 * Holds one attribute id; its order sets the index into the styled-attributes result.
 */
public abstract class ThemeAttributes {
    // Attribute ids for obtainStyledAttributes.
    public static final int[] themeAttributes = {
            16842948
    };
}
