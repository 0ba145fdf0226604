package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Builds descriptors for options and imageInfo with tags 1 and 2; encode always throws.
 */
public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        n0.m.s(3, n0.m.p(2, n0.m.p(1, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // No encoding happens; this throw runs every time.
        throw null;
    }
}
