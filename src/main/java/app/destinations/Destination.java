/*
 * Base type with no members, extended by EmptyDestination and OpenDestination.
 */
package app.destinations;

public abstract class Destination {
}
