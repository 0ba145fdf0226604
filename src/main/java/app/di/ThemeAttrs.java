/*
 * Holds static int arrays named after widget kinds; the abstract class has no members besides
 * these arrays.
 */
package app.di;

public abstract class ThemeAttrs {
    public static final int[] badgeAttrs = {2130968689};
    public static final int[] cardAttrs = {2130969746};
    /**
     * Ten entries, in ascending order like every array here.
     */
    public static final int[] buttonAttrs = {2130969046, 2130969108, 2130969109, 2130969246, 2130969317, 2130969527, 2130969593,
            2130969645, 2130969712, 2130969867};
    public static final int[] chipAttrs = {2130968823};
    /**
     * 32 consecutive values, from 2130970016 to 2130970047.
     */
    public static final int[] textInputAttrs = {2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022,
            2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031,
            2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040,
            2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047};
    /**
     * 13 entries, also in ascending order.
     */
    public static final int[] toolbarAttrs = {16842766, 16842901, 2130968896, 2130968897, 2130968899, 2130968900, 2130968905,
            2130968908, 2130968909, 2130969608, 2130969924, 2130969925, 2130970075};
}
