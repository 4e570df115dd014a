/*
 * Exposes a shared encoder that cannot encode any value. When the class initializes, it builds six
 * ProtocolMessage descriptors, indexes 1 to 6, in ascending order, each with default encoding
 * options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarP implements PayloadEncoder {
    /**
     * Assigned before the static block runs, so this object exists even before the descriptors are
     * built.
     */
    public static final FallbackRegistrarP INSTANCE = new FallbackRegistrarP();

    static {
        // If one of these six calls throws, the later ones are skipped and class initialization
        // fails.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(5, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(6, EncodingOptions.DEFAULT)));
    }

    /**
     * Every call throws what unsupported(value) returns; output is untouched.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
