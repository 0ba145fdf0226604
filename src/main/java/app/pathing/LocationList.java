/*
 * Serializable holder of one public, raw, mutable ArrayList field.
 */
package app.pathing;

import java.io.Serializable;
import java.util.ArrayList;

public final class LocationList implements Serializable {
    public ArrayList locations;
}
