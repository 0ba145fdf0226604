/*
 * Binary searches over lists of Span objects, matching by either the first or the second range of
 * each span.
 */
package app.network;

import layout.Span;
import java.util.List;

public abstract class RangeIndexSearch {
    /* Binary search over spans sorted by range; returns the index of the span containing
       the value, or -(insertionPoint + 1) when no span contains it. */
    public static final int indexOfRangeByStart(int index, List list) {
        // The list must be sorted by range, with non-overlapping ranges. An empty list gives high
        // = -1, so the loop is skipped and the result is -1.
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            // The addition binds tighter than >>>, so this computes (low + high) >>> 1. The
            // unsigned shift keeps mid correct even if the sum overflows int.
            mid = low + high >>> 1;
            Span span = (Span) list.get(mid);
            int comparison;
            // Ranges are half-open: index equal to end falls into the next span.
            if (span.start > index) {
                comparison = 1;
            } else if (span.end <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // For example, with spans [0,5) and [5,9), searching 12 moves low to 2 and returns -3.
        mid = -(low + 1);
        return mid;
    }

    /* Same search as above, using the span's second range. */
    public static final int indexOfRangeByEnd(int index, List list) {
        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            Span span = (Span) list.get(mid);
            int comparison;
            // The same half-open rule applies here, so secondEnd itself is excluded from the span.
            if (span.secondStart > index) {
                comparison = 1;
            } else if (span.secondEnd <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }
}
