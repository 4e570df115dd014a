/*
 * Provides one shared encoder that cannot encode anything; loading the class creates and builds
 * four field descriptors for ProtocolMessage, numbered 1 to 4, with default options.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarA implements PayloadEncoder {
    /**
     * Static initializers run in text order, so this instance exists before the descriptor block
     * below runs.
     */
    public static final FallbackRegistrarA INSTANCE = new FallbackRegistrarA();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(2, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(3, EncodingOptions.DEFAULT)));
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(4, EncodingOptions.DEFAULT)));
    }

    /**
     * Every call ends in the exception that MessageFormatter.unsupported returns for the value, so
     * output is never written.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
