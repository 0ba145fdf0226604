/*
 * Empty final class with no fields or methods.
 */
package app.executor;

public final class PlaceholderHolder {
}
