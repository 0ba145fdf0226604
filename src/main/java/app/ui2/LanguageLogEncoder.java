/*
 * Singleton Firebase ObjectEncoder that, at class load, feeds a "language" builder and the name
 * "inferenceCommonLogEvent" through field(1) and build(2); encode runs StringFormatter.check
 * before its context cast.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class LanguageLogEncoder implements ObjectEncoder {
    public static final LanguageLogEncoder INSTANCE = new LanguageLogEncoder();

    static {
        EventModelFactory.build(2, EventModelFactory.field(1, FieldDescriptor.builder("language"), "inferenceCommonLogEvent"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        // The cast throws ClassCastException for any other context type.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
