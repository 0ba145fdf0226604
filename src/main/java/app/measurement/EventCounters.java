/*
 * Holds one immutable record of counters and optional values for a named event of an app. The full
 * constructor validates the identity strings and the non-negative counters before assigning any
 * field. The short constructor and withValues both funnel through it, so every instance passes the
 * same checks. withValues builds a new record rather than changing this one.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class EventCounters {
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long lastTimestamp;
    public final long count;
    public final long previousValue;
    public final long threshold;
    /**
     * These three nullable values and flagValue may be absent, which is stored as null.
     */
    public final Long firstValue;
    public final Long secondValue;
    public final Long thirdValue;
    public final Boolean flagValue;

    /**
     * Starts timestamps, count and threshold at zero and leaves the optional values null;
     * previousValue is taken as given, and no check limits its sign.
     */
    public EventCounters(String appId, String name, long previousValue) {
        this(appId, name, 0L, 0L, 0L, previousValue, 0L, null, null, null, null);
    }

    /**
     * An empty or null appId or name, or a negative timestamp, lastTimestamp, count or threshold,
     * throws before any field is set; previousValue is not checked.
     */
    public EventCounters(String appId, String name, long timestamp, long lastTimestamp, long count, long previousValue, long threshold, Long firstValue, Long secondValue, Long thirdValue, Boolean flagValue) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkArgument(timestamp >= 0);
        Preconditions.checkArgument(lastTimestamp >= 0);
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(threshold >= 0);
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.lastTimestamp = lastTimestamp;
        this.count = count;
        this.previousValue = previousValue;
        this.threshold = threshold;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flagValue = flagValue;
    }

    // A false flag is stored as null.
    public final EventCounters withValues(Long firstValue, Long secondValue, Boolean flagValue) {
        return new EventCounters(this.appId, this.name, this.timestamp, this.lastTimestamp, this.count, this.previousValue, this.threshold, this.firstValue, firstValue, secondValue, (flagValue == null || flagValue.booleanValue()) ? flagValue : null);
    }
}
