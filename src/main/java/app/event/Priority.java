/*
 * Three-level priority attached to events, whose declaration order sets the ordinals.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
