/*
 * Declares an empty interface with no methods or constants for the home package.
 */
package app.home;

public interface HomeNavigationArgs {
}
