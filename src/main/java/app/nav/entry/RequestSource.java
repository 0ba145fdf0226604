/*
 * Single-method interface that supplies the ReleaseGuard for a request.
 */
package app.nav.entry;

public interface RequestSource {
    ReleaseGuard getRequest();
}
