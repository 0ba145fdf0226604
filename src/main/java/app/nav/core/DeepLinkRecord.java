/*
 * Mutable record of a name with an open, untyped list of requests.
 */
package app.nav.core;

import java.util.ArrayList;

public final class DeepLinkRecord {

    public final ArrayList requests = new ArrayList<>();
    public String name;

}
