/*
 * Builds two ProtocolMessage descriptors, indexes 1 and 2, when the class initializes, and exposes
 * a shared encoder that rejects every value.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarD implements PayloadEncoder {
    public static final FallbackRegistrarD INSTANCE = new FallbackRegistrarD();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
    }

    /**
     * The value is passed only to build the exception; nothing is encoded.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
