/*
 * Holds one constant flag value, zero, which is assigned in the static initializer.
 */
package app.defaults;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Defaults.class.getClassLoader();
    }
}
