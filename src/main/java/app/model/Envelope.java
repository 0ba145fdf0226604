/*
 * Pairs an Extent, a list of items, a Holder header and a label in final fields; the static NONE
 * is 0.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope {
    public static final int NONE;
    public final Extent bounds;
    public final String label;
    public final Holder header;
    public final List items;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public Envelope(Extent extent, List list, Holder holder, String str) {
        this.bounds = extent;
        // The list is stored by reference, so later changes made through the caller's list show
        // through items.
        this.items = list;
        this.header = holder;
        this.label = str;
    }
}
