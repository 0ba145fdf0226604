/*
 * Common base type for the field validation results in this package.
 */
package app.ui.dispatch;

public abstract class FieldError {
}
