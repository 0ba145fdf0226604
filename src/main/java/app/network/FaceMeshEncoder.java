/*
 * Firebase ObjectEncoder singleton. Its static block starts a FieldDescriptor builder named
 * isFaceMeshEnabled, adds useCase through EventModelFactory.field at index 1, and finishes with
 * EventModelFactory.build at index 2. encode first runs StringFormatter.check on the instance.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class FaceMeshEncoder implements ObjectEncoder {
    public static final FaceMeshEncoder INSTANCE = new FaceMeshEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("isFaceMeshEnabled");
        EventModelFactory.build(2, EventModelFactory.field(1, builder, "useCase"));
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        StringFormatter.check(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
