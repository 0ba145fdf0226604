/*
 * Singleton Firebase ObjectEncoder whose static initializer starts from a "logEventKey" builder
 * and adds "eventCount" and "inferenceDurationStats" through field calls numbered 1 and 2, closed
 * by build(3); encode checks the value, then casts the context.
 */
package app.ui2;

import util.EventModelFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.engine.StringFormatter;

public final class EventCountEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final EventCountEncoder INSTANCE = new EventCountEncoder();

    static {
        EventModelFactory.build(3, EventModelFactory.field(2, EventModelFactory.field(1, FieldDescriptor.builder("logEventKey"), "eventCount"), "inferenceDurationStats"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        StringFormatter.check(value);
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
