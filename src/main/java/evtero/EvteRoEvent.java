/*
 * Empty abstract base class with no fields or methods.
 */
package evtero;

public abstract class EvteRoEvent {}
