/*
 * Provides a singleton encoder that cannot encode, and builds four ProtocolMessage descriptors for
 * indexes 1, 2, 3 and 4 when the class is first initialized.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarG implements PayloadEncoder {
    public static final FallbackRegistrarG INSTANCE = new FallbackRegistrarG();

    static {
        // These calls run only once per class loader, at initialization, not on each encode call.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
    }

    /**
     * Throws for every input; output is never read or written.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
