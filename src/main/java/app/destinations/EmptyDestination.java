/*
 * Stateless Destination subtype whose single shared instance is INSTANCE.
 */
package app.destinations;

public final class EmptyDestination extends Destination {
    public static final EmptyDestination INSTANCE = new EmptyDestination();
}
