package app.ui2;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * A hand-built instance of the Protobuf annotation. Only the tag varies, and the integer encoding
 * is always DEFAULT.
 */
public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        // Any implementation of Protobuf is accepted, and its tag is read through the interface.
        Protobuf other = (Protobuf) obj;
        int otherTag = other.tag();
        if (this.tag == otherTag) {
            IntEncoding intEncoding = IntEncoding.DEFAULT;
            // The other instance's encoding must be DEFAULT too.
            if (intEncoding.equals(other.intEncoding())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // The result mixes the tag with the hash of the fixed encoding, so equal tags give equal
        // hashes.
        return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        // A separator is written between the tag value and "intEncoding=".
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ", intEncoding=" + String.valueOf(IntEncoding.DEFAULT) + ")";
    }
}
