/*
 * Batch error kinds keyed by an int: 0 invalid, 1 obsolete, 2 purged, each also held as a shared
 * constant.
 */
package app.batch;

import app.ui2.BatchErrorBase;

public final class BatchStatus extends BatchErrorBase {

    public static final BatchStatus INVALID = new BatchStatus(0);
    public static final BatchStatus OBSOLETE;
    public static final BatchStatus PURGED = new BatchStatus(2);
    public final int value;

    static {
        OBSOLETE = new BatchStatus(1);
    }

    public BatchStatus(int i) {
        this.value = i;
    }

    @Override
    public String toString() {
        switch(this.value) {
            case 0:
                return "invalid";
            case 1:
                return "obsolete";
            // Any value other than 0 or 1, not just 2, prints as purged.
            default:
                return "purged";
        }
    }
}
