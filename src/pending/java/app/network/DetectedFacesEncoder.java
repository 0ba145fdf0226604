package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Descriptors are built in fixed order with tags 1 to 3 for detectorOptions, imageInfo and
 * detectedFaces.
 */
public final class DetectedFacesEncoder implements ObjectEncoder {
    public static final DetectedFacesEncoder INSTANCE = new DetectedFacesEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        builder = n0.m.p(1, builder, "detectorOptions");
        builder = n0.m.p(2, builder, "imageInfo");
        builder = n0.m.p(3, builder, "detectedFaces");
        n0.m.s(4, builder);
    }

    @Override
    public final void encode(Object instance, Object ctx) {
        b0.H_2.v(instance);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Encoding never completes; it always throws after the argument check.
        throw null;
    }
}
