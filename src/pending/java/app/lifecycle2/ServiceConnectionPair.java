/*
 * Fixed pair of a fragment navigator and a modifier companion, set once at construction.
 */
package app.lifecycle2;

import app.nav.core.FragmentNavigatorImpl;

public final class ServiceConnectionPair {
    public final ModifierCompanion second;
    public final FragmentNavigatorImpl first;
    /**
     * Parameters come first then second, though the fields are declared in reverse order.
     */
    public ServiceConnectionPair(FragmentNavigatorImpl first, ModifierCompanion second) {
        this.first = first;
        this.second = second;
    }
}
