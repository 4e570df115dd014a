/*
 * Builds one ProtocolMessage descriptor, index 1, at class load and offers an encoder that throws
 * for any value.
 */
package app.fallback;

import encoding.PayloadEncoder;
import errors.MessageFormatter;
import util.Descriptors;

public final class FallbackRegistrarC implements PayloadEncoder {
    public static final FallbackRegistrarC INSTANCE = new FallbackRegistrarC();

    static {
        Descriptors.build(Descriptors.create(ProtocolMessage.class, new FieldDescriptor(1, EncodingOptions.DEFAULT)));
    }

    /**
     * output is ignored; the only effect is throwing what unsupported(value) returns.
     */
    @Override
    public final void encode(Object value, Object output) {
        throw MessageFormatter.unsupported(value);
    }
}
