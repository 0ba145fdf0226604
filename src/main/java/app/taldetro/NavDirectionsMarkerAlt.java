/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.taldetro;

public interface NavDirectionsMarkerAlt {
}
