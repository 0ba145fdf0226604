/*
 * Immutable triple of a source class, a target class and a Transformation; the constructor takes
 * the from class first, then the to class.
 */
package app.converter;

import app.codec.Transformation;

public final class TypedEntry {
    public final Class to;
    public final Transformation transformation;
    public final Class from;

    public TypedEntry(Class cls, Class cls2, Transformation transformation) {
        this.from = cls;
        this.to = cls2;
        this.transformation = transformation;
    }
}
