/*
 * Enumerates the two form field kinds, a phone code and a name.
 */
package app.forms;

public enum FormFieldKind {
    PHONE_CODE,
    NAME
}
