/*
 * Mutable holder for one int count that starts at zero and is read and written directly.
 */
package counter;

public final class Counter {
    public int count = 0;

}
