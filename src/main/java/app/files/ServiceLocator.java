/*
 * Looks up a service by its name and returns it as a plain Object, so callers must cast it.
 */
package app.files;

public interface ServiceLocator {
    Object lookup(String serviceName);
}
