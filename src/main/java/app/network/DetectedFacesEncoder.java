/*
 * Firebase ObjectEncoder shared through the INSTANCE singleton. Its static block starts a
 * FieldDescriptor builder named inferenceCommonLogEvent and adds detectorOptions, imageInfo and
 * detectedFaces through EventModelFactory.field at indexes 1 to 3. EventModelFactory.build
 * finishes it at index 4.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class DetectedFacesEncoder implements ObjectEncoder {
    public static final DetectedFacesEncoder INSTANCE = new DetectedFacesEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        builder = EventModelFactory.field(1, builder, "detectorOptions");
        builder = EventModelFactory.field(2, builder, "imageInfo");
        builder = EventModelFactory.field(3, builder, "detectedFaces");
        EventModelFactory.build(4, builder);
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        StringFormatter.check(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
