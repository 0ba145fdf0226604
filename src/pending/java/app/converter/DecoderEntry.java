/*
 * Immutable pairing of a Class with an Encoder, both set only in the constructor.
 */
package app.converter;

import app.codec.Encoder;

public final class DecoderEntry {
    public final Class type;
    public final Encoder encoder;

    public DecoderEntry(Class cls, Encoder encoder) {
        this.type = cls;
        this.encoder = encoder;
    }
}
