/*
 * Marker interface with no members; implementing it adds no methods or behaviour.
 */
package app.rfid;

public interface RfidNavigationTarget {
}
