package errors;

/** Builds the exceptions that encoders throw. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The exception for a value that an encoder refuses; its message names the value and its type. */
    public static UnsupportedOperationException unsupported(Object value) {
        // A null value gets the type name "null" instead of failing on getClass().
        String type = value == null ? "null" : value.getClass().getName();
        // The exception is returned, not thrown, so callers write throw unsupported(value).
        return new UnsupportedOperationException("Cannot encode " + value + " (" + type + ")");
    }
}
