/*
 * Empty marker interface that MActivity's generated component is cast to during injection.
 */
package app.login;

public interface ComponentMarker {
}
