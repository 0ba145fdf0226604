/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package app.nav.mbway;

public abstract interface ActionMarker {
}
