/*
 * Offers a shared encoder that rejects every value, and on first initialization builds seven
 * ProtocolMessage descriptors with default options. The indexes run from 1 to 7, one call per
 * index, in ascending order.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarF implements PayloadEncoder {
    /**
     * Created before the static block, because field initializers and static blocks run top to
     * bottom.
     */
    public static final FallbackRegistrarF INSTANCE = new FallbackRegistrarF();

    static {
        // An exception from any of these seven calls aborts class initialization, so the later
        // calls never run.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(5, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(6, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(7, EncodingOptions.DEFAULT)));
    }

    /**
     * Any value, null included, is handed to unsupported, and its result is thrown.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
