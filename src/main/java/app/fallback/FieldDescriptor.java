package app.fallback;

/** One numbered field of a message, with its encoding options. */
public final class FieldDescriptor {
    public final int number;
    public final EncodingOptions options;

    /**
     * Both values are stored as given; a null options is not rejected here.
     */
    public FieldDescriptor(int number, EncodingOptions options) {
        this.number = number;
        this.options = options;
    }
}
