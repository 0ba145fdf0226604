/*
 * Singleton Firebase ObjectEncoder whose static initializer passes a FieldDescriptor builder named
 * "errorCode" to EventModelFactory.build under number 1; encode checks the value before casting
 * its context.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        EventModelFactory.build(1, FieldDescriptor.builder("errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        // A context of any other type throws ClassCastException here.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
