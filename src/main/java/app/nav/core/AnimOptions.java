/*
 * Plain mutable holder pairing an enter and an exit animation resource id.
 */
package app.nav.core;

public final class AnimOptions {

    public int enterAnimRes;
    public int exitAnimRes;
}
