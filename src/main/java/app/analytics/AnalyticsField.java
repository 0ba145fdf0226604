/*
 * Fixed set of field constants; each constant keeps the Spanish text given to its constructor in
 * the public final label field.
 */
package app.analytics;

public enum AnalyticsField {
    NAME("nombre"),
    LAST_NAME("apellidos"),
    EMAIL("email"),
    PASSWORD("contraseña"),
    BIRTH_DATE("fecha de nacimiento"),
    DOCUMENT_NUMBER("numero de documento"),
    DOCUMENT_TYPE("tipo de documento"),
    PHONE_NUMBER("numero de telefono");

    public final String label;

    AnalyticsField(String label) {
        this.label = label;
    }
}
