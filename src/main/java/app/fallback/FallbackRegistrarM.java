/*
 * Builds three ProtocolMessage descriptors, indexes 1, 2 and 3, when the class first initializes,
 * and exposes a shared encoder that throws for every value.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarM implements PayloadEncoder {
    public static final FallbackRegistrarM INSTANCE = new FallbackRegistrarM();

    static {
        // Each descriptor is created and built in one step, in ascending index order.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
    }

    /**
     * Every call throws; output is ignored.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
