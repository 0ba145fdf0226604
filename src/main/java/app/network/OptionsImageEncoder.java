/*
 * Firebase ObjectEncoder singleton. In its static block, EventModelFactory.field adds options at
 * index 1 and then imageInfo at index 2 to a builder named inferenceCommonLogEvent, and
 * EventModelFactory.build ends it at index 3. encode calls StringFormatter.check on the instance
 * first.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class OptionsImageEncoder implements ObjectEncoder {
    public static final OptionsImageEncoder INSTANCE = new OptionsImageEncoder();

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
