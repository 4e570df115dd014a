/*
 * Builds a single index-1 ProtocolMessage descriptor when the class initializes and offers a
 * shared encoder that throws on every call.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarK implements PayloadEncoder {
    public static final FallbackRegistrarK INSTANCE = new FallbackRegistrarK();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
    }

    /**
     * Nothing is written to output before the throw.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
