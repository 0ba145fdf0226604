/*
 * Pairs a long timestamp with a Payload value, both fixed at construction.
 */
package app.model;

public final class Timestamped {
    public final long timestamp;
    public final Payload value;

    public Timestamped(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.value = payload;
    }
}
