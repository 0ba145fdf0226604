/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.rfid;

public interface NavDirectionsMarker {
}
