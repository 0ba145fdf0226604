/*
 * Holds a single shared Firebase ObjectEncoder instance. Its static initializer also passes the
 * "detectorOptions" descriptor builder and the "errorCode" name through EventModelFactory. Its
 * encode method hands the value to StringFormatter.check and then takes the second argument as an
 * ObjectEncoderContext.
 */
package app.network;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import util.EventModelFactory;
import app.engine.StringFormatter;

public final class DetectorOptionsErrorCodeEncoder implements ObjectEncoder {
    public static final DetectorOptionsErrorCodeEncoder INSTANCE;

    static {
        DetectorOptionsErrorCodeEncoder instance = new DetectorOptionsErrorCodeEncoder();
        INSTANCE = instance;
        EventModelFactory.build(2, EventModelFactory.field(1, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        StringFormatter.check(obj);
        // This cast throws ClassCastException if the caller passes anything other than an
        // ObjectEncoderContext.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
