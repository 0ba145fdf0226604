/*
 * Firebase ObjectEncoder shared through the INSTANCE singleton. Its static block starts a
 * FieldDescriptor builder named callingSource and passes it through EventModelFactory.field at
 * indexes 1 to 3, adding supportedFormats, durationMs and errorCode. EventModelFactory.build then
 * finishes it at index 4.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class CallingSourceEncoder implements ObjectEncoder {
    public static final CallingSourceEncoder INSTANCE = new CallingSourceEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("callingSource");
        builder = EventModelFactory.field(1, builder, "supportedFormats");
        builder = EventModelFactory.field(2, builder, "durationMs");
        builder = EventModelFactory.field(3, builder, "errorCode");
        EventModelFactory.build(4, builder);
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        StringFormatter.check(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
