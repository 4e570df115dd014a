/*
 * Builds ProtocolMessage descriptors for indexes 1 and 2 at class initialization and exposes a
 * singleton encoder that rejects every value.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarO implements PayloadEncoder {
    public static final FallbackRegistrarO INSTANCE = new FallbackRegistrarO();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
    }

    /**
     * Never completes normally; the value only feeds the exception message.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
