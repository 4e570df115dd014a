/*
 * Exposes a singleton encoder that rejects every value, and on first initialization builds five
 * ProtocolMessage descriptors for indexes 1 to 5 with default options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarL implements PayloadEncoder {
    public static final FallbackRegistrarL INSTANCE = new FallbackRegistrarL();

    static {
        // Static initialization runs this block once, after INSTANCE is assigned; a failure in any
        // call leaves the class unusable.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(5, EncodingOptions.DEFAULT)));
    }

    /**
     * Returns only by throwing what MessageFormatter.unsupported(value) returns.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
