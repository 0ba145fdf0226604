/*
 * Single-constant enum for a configuration error; it has no fields.
 */
package errors2;

public enum ConfigurationError {
    CONFIGURATION_UNAVAILABLE;

    ConfigurationError() {
    }
}
