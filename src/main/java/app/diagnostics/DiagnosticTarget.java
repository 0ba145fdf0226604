/*
 * Enumerates the two targets, RUM and LOGS, that DiagnosticListener.onReport receives.
 */
package app.diagnostics;

public enum DiagnosticTarget {
    RUM,
    LOGS
}
