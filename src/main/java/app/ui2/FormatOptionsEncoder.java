/*
 * Singleton Firebase ObjectEncoder whose static initializer grows an "errorCode" builder with
 * "isColdCall", "inputsFormats", "outputFormats" and "options" through four numbered field calls
 * ending in build(5); encode checks the value before casting.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class FormatOptionsEncoder implements ObjectEncoder {
    public static final FormatOptionsEncoder INSTANCE = new FormatOptionsEncoder();

    static {
        // Numbers run from 1 to 4 going outward from the innermost call, and the final 5 equals
        // the count of the five names.
        EventModelFactory.build(5, EventModelFactory.field(4, EventModelFactory.field(3, EventModelFactory.field(2, EventModelFactory.field(1, FieldDescriptor.builder("errorCode"), "isColdCall"), "inputsFormats"), "outputFormats"), "options"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
