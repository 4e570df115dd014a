/*
 * Exposes one encoder that refuses all values. Initializing the class builds five ProtocolMessage
 * descriptors, indexes 1 through 5, each with default encoding options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarI implements PayloadEncoder {
    public static final FallbackRegistrarI INSTANCE = new FallbackRegistrarI();

    static {
        // Runs in order from index 1 to 5; if one call throws, the class fails to initialize and
        // the rest are skipped.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(5, EncodingOptions.DEFAULT)));
    }

    /**
     * The exception is built from the value, and output is not used.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
