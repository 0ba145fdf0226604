/*
 * Holds a single shared Firebase ObjectEncoder instance. Its static initializer chains the
 * "detectorOptions" builder through EventModelFactory with the "errorCode" and "durationMs" names.
 * Its encode method checks the value with StringFormatter and casts the second argument to
 * ObjectEncoderContext.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class DetectorOptionsErrorDurationEncoder implements ObjectEncoder {
    public static final DetectorOptionsErrorDurationEncoder INSTANCE;

    static {
        DetectorOptionsErrorDurationEncoder instance = new DetectorOptionsErrorDurationEncoder();
        INSTANCE = instance;
        // The nested calls run inside out: field 1 adds "errorCode" to the "detectorOptions"
        // builder, field 2 adds "durationMs", and build receives 3.
        EventModelFactory.build(3, EventModelFactory.field(2, EventModelFactory.field(1, FieldDescriptor.builder("detectorOptions"), "errorCode"), "durationMs"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object eventArgs) {
        StringFormatter.check(obj);
        ObjectEncoderContext snackArgs = (ObjectEncoderContext) eventArgs;
        throw null;
    }
}
