/*
 * Mutable pair of flags, inclusive and saveState, both false by default.
 */
package app.nav.core;

public final class PopUpToOptions {

    public boolean inclusive;
    public boolean saveState;

    public PopUpToOptions() {
    }
}
