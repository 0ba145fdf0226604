/*
 * Holds one public count; equals, hashCode and toString all derive from that field alone.
 */
package app.counter;

import app.engine.StringFormatter;

public final class DeltaCounter {
    /**
     * Changing it changes hashCode, so leave it alone while the instance is a key in a hash-based
     * collection.
     */
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) obj;
        return this.count == other.count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return StringFormatter.appendWithSuffix(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
