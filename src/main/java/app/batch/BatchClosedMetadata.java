/*
 * Immutable value for a closed batch: last-use time in milliseconds, event count, and whether the
 * close was forced. Equality and hashing use all three fields.
 */
package app.batch;

public final class BatchClosedMetadata {

    public final long lastTimeWasUsedInMs;
    public final boolean forcedNew;
    public final long eventsCount;

    /**
     * Arguments come as time, count, then flag, which is not the field order, so a caller that
     * swaps the two longs still compiles.
     */
    public BatchClosedMetadata(long lastTimeWasUsedInMs, long eventsCount, boolean forcedNew) {
        this.lastTimeWasUsedInMs = lastTimeWasUsedInMs;
        this.forcedNew = forcedNew;
        this.eventsCount = eventsCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatchClosedMetadata)) {
            return false;
        } else {
            BatchClosedMetadata batch = (BatchClosedMetadata) other;
            if (this.lastTimeWasUsedInMs != (batch.lastTimeWasUsedInMs)) {
                return false;
            } else if (this.forcedNew != batch.forcedNew) {
                return false;
            } else {
                return this.eventsCount == batch.eventsCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order time, flag, count with multiplier 31; e.g. time 0, forced
        // true and count 2 give (0*31 + 1)*31 + 2 = 33.
        int hash = Long.hashCode(this.lastTimeWasUsedInMs) * 31;
        int forced = this.forcedNew ? 1 : 0;

        return (hash + forced) * 31 + Long.hashCode(this.eventsCount);
    }

    @Override
    public String toString() {
        return "BatchClosedMetadata(lastTimeWasUsedInMs=" + this.lastTimeWasUsedInMs + ", forcedNew=" + this.forcedNew + ", eventsCount=" + this.eventsCount + ")";
    }
}
