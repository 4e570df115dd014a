/*
 * Builds four ProtocolMessage descriptors, indexes 1 to 4, when the class first initializes, and
 * provides a singleton encoder whose encode method throws for any input.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarQ implements PayloadEncoder {
    public static final FallbackRegistrarQ INSTANCE = new FallbackRegistrarQ();

    static {
        // Runs once per class initialization, not per encode call, in index order 1, 2, 3, 4.
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
    }

    /**
     * The value is used only to form the thrown exception.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
