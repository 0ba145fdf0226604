/*
 * Stateless Destination subtype whose single shared instance is INSTANCE.
 */
package app.destinations;

public final class OpenDestination extends Destination {
    public static final OpenDestination INSTANCE = new OpenDestination();
}
