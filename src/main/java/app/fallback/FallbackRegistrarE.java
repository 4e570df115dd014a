/*
 * Builds three ProtocolMessage descriptors, indexes 1 to 3, during class initialization, and
 * provides a singleton encoder whose encode call always throws.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarE implements PayloadEncoder {
    public static final FallbackRegistrarE INSTANCE = new FallbackRegistrarE();

    static {
        // Each line builds its descriptor at once; nothing here keeps what build returns.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
