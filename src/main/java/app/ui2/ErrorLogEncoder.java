/*
 * Singleton Firebase ObjectEncoder whose static initializer wraps an "errorCode" builder in three
 * field calls adding "isColdCall", "imageInfo" and "options", then calls build(4); encode checks
 * the value, then casts the context.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class ErrorLogEncoder implements ObjectEncoder {
    public static final ErrorLogEncoder INSTANCE = new ErrorLogEncoder();

    static {
        // The innermost number is 1 and each wrapper adds one, so the outer 4 matches the four
        // names.
        EventModelFactory.build(4, EventModelFactory.field(3, EventModelFactory.field(2, EventModelFactory.field(1, FieldDescriptor.builder("errorCode"), "isColdCall"), "imageInfo"), "options"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
