/*
 * Groups a key class and a value class with the BufferTransform that goes with them. Each field is
 * final and set only in the constructor.
 */
package app.bytes;

public final class ConverterRegistration {
    public final Class keyClass;
    public final Class valueClass;
    public final BufferTransform converter;

    public ConverterRegistration(Class keyClass, Class valueClass, BufferTransform converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
