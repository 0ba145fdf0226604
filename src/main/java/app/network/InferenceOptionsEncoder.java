/*
 * Firebase ObjectEncoder singleton. Reading its static block from the innermost call outward, the
 * inferenceCommonLogEvent builder receives options at index 1 and imageInfo at index 2, and
 * EventModelFactory.build finishes it at index 3. encode checks the instance with
 * StringFormatter.check before casting the context.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class InferenceOptionsEncoder implements ObjectEncoder {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        EventModelFactory.build(3, EventModelFactory.field(2, EventModelFactory.field(1, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        StringFormatter.check(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
