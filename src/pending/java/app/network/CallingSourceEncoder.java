package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Descriptors are in fixed order, tags 1 to 3 for supportedFormats, durationMs and errorCode.
 */
public final class CallingSourceEncoder implements ObjectEncoder {
    public static final CallingSourceEncoder INSTANCE = new CallingSourceEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("callingSource");
        builder = n0.m.p(1, builder, "supportedFormats");
        builder = n0.m.p(2, builder, "durationMs");
        builder = n0.m.p(3, builder, "errorCode");
        n0.m.s(4, builder);
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Encoding always ends with this throw.
        throw null;
    }
}
