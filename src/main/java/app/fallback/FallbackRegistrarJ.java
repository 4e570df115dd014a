/*
 * Builds one ProtocolMessage descriptor, index 1, at class initialization and exposes an encoder
 * whose encode method always throws.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarJ implements PayloadEncoder {
    public static final FallbackRegistrarJ INSTANCE = new FallbackRegistrarJ();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
    }

    /**
     * Any value, null included, is passed to unsupported, and its result is thrown.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
