/*
 * Firebase ObjectEncoder singleton. The static block's nested calls run inside out: the builder
 * named inferenceCommonLogEvent gets options at index 1, then imageInfo at index 2, and
 * EventModelFactory.build closes it at index 3. encode runs StringFormatter.check on the instance
 * before using the context.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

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
