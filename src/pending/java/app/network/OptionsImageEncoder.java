package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Same descriptors as the other options/imageInfo encoders; encode always throws.
 */
public final class OptionsImageEncoder implements ObjectEncoder {
    public static final OptionsImageEncoder INSTANCE = new OptionsImageEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        n0.m.s(3, n0.m.p(2, n0.m.p(1, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Every call fails here; no field is written.
        throw null;
    }
}
