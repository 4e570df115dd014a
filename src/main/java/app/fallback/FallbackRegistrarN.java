/*
 * Provides one shared encoder that refuses all values. Initializing the class builds four
 * ProtocolMessage descriptors, indexes 1 through 4, using default options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarN implements PayloadEncoder {
    public static final FallbackRegistrarN INSTANCE = new FallbackRegistrarN();

    static {
        // The four calls run once, top to bottom; an exception in one of them stops the rest and
        // fails class initialization.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
    }

    /**
     * Throws the exception that unsupported returns for the value, without writing output.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
