package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Declares useCase with tag 1; encode never writes a field and always throws.
 */
public final class FaceMeshEncoder implements ObjectEncoder {
    public static final FaceMeshEncoder INSTANCE = new FaceMeshEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("isFaceMeshEnabled");
        n0.m.s(2, n0.m.p(1, builder, "useCase"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always throws, so this encoder cannot serialize anything.
        throw null;
    }
}
