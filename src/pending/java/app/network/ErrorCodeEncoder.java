package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Declares a single errorCode field at tag 1; encode always throws.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        n0.m.s(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always throws, so errors cannot be encoded through this class.
        throw null;
    }
}
