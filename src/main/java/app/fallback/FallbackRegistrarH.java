/*
 * Builds ProtocolMessage descriptors for indexes 1 and 2 at class initialization and exposes a
 * shared encoder that throws for any value.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarH implements PayloadEncoder {
    public static final FallbackRegistrarH INSTANCE = new FallbackRegistrarH();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
    }

    /**
     * Each call throws the exception that unsupported(value) returns.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
