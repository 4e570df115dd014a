/*
 * Exposes a single encoder instance that rejects every value. Its static block runs once, when the
 * class is first initialized, and builds six ProtocolMessage descriptors for indexes 1 through 6
 * in ascending order.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarB implements PayloadEncoder {
    public static final FallbackRegistrarB INSTANCE = new FallbackRegistrarB();

    static {
        // If any create or build call here throws, class initialization fails, and later reads of
        // INSTANCE fail as well.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(5, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(6, EncodingOptions.DEFAULT)));
    }

    /**
     * Never returns normally; the thrown exception comes from MessageFormatter.unsupported(value).
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
