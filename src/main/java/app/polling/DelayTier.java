/*
 * Three fixed delays, 5, 15 and 60 seconds, stored in milliseconds.
 */
package app.polling;

public enum DelayTier {

    SMALL(5000), MEDIUM(15000), LARGE(60000);

    public final long durationMillis;

    DelayTier(long millis) {
        this.durationMillis = millis;
    }

}
