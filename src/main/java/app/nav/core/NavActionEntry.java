/*
 * Pairs an action id with an argument Bundle, stored by reference as given.
 */
package app.nav.core;

import android.os.Bundle;

public final class NavActionEntry {

    public final int actionId;
    public final Bundle arguments;

    public NavActionEntry(int actionId, Bundle bundle) {
        this.actionId = actionId;
        this.arguments = bundle;
    }
}
