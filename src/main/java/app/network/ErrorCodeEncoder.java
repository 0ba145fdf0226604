/*
 * Firebase ObjectEncoder singleton. Its static block passes a FieldDescriptor builder named
 * errorCode straight to EventModelFactory.build at index 1, adding no fields. encode runs
 * StringFormatter.check on the instance first.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        EventModelFactory.build(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        StringFormatter.check(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
