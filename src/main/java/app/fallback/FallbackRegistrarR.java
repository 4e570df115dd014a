/*
 * Exposes one encoder that rejects every value and, on class initialization, builds three
 * ProtocolMessage descriptors for indexes 1, 2 and 3 with default options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarR implements PayloadEncoder {
    public static final FallbackRegistrarR INSTANCE = new FallbackRegistrarR();

    static {
        // Any exception here aborts class initialization, so INSTANCE can no longer be read.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
    }

    /**
     * Always throws; output is never written.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
