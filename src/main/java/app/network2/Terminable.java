/*
 * Contract for something that reports whether it runs and can be stopped.
 */
package app.network2;

public interface Terminable {

    boolean isActive();

    void shutdown();
}
