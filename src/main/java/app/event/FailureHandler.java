/*
 * Callback that receives the exception from an operation that failed.
 */
package app.event;

public interface FailureHandler {
    void onFailure(Exception exc);
}
