/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.home;

public interface NavigationTarget {
}
