/*
 * Immutable pairing of a Class with a TypeConverter, both fixed when the object is constructed.
 */
package app.converter;

import app.codec.TypeConverter;

public final class TypeBinding {
    public final Class type;
    public final TypeConverter converter;

    public TypeBinding(Class cls, TypeConverter typeConverter) {
        this.type = cls;
        this.converter = typeConverter;
    }
}
