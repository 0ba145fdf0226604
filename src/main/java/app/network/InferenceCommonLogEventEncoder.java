/*
 * Holds a single shared Firebase ObjectEncoder instance, whose static initializer chains an
 * "inferenceCommonLogEvent" descriptor builder with the "options" and "imageInfo" names. Its
 * encode method checks the value and casts the second argument to ObjectEncoderContext.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE;

    static {
        INSTANCE = new InferenceCommonLogEventEncoder();
        // The innermost call runs first, so "options" is attached with 1 and "imageInfo" with 2
        // before build gets 3.
        EventModelFactory.build(3, EventModelFactory.field(2, EventModelFactory.field(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        StringFormatter.check(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
