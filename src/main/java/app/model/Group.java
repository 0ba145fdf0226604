/*
 * Pairs a name with a list of items, both stored exactly as passed; the static NONE is set to 0.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {
    public static final int NONE;
    public final String name;
    public final List items;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public Group(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
