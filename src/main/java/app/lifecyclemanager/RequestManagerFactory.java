/*
 * Empty interface with no members; it declares no factory methods.
 */
package app.lifecyclemanager;

public interface RequestManagerFactory {
}
