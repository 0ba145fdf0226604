/*
 * Singleton Firebase ObjectEncoder whose static initializer chains FieldDescriptor builders for
 * "detectorOptions" and "errorCode"; encode runs StringFormatter.check on the value before casting
 * the context.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        // Numbers rise by one from the innermost call, and the outer number, 2, equals the count
        // of names in the chain.
        EventModelFactory.build(2, EventModelFactory.field(1, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
