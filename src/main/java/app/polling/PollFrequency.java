/*
 * Three polling intervals, 1, 5 and 10 seconds, held in milliseconds.
 */
package app.polling;

public enum PollFrequency {
    FREQUENT(1000), AVERAGE(5000), RARE(10000);

    public final long durationMillis;

    PollFrequency(long millis) {
        this.durationMillis = millis;
    }


}
